/*
 * Provides the single shared Audio database for the app. getInstance creates it once through
 * build. build checks its arguments and assembles a configuration that uses one executor for both
 * executor slots. It then loads the implementation class by name, instantiates it reflectively and
 * passes it that configuration.
 */
package com.solvavan.superrecorder.helper;

import android.content.Context;

import androidx.room.RoomDatabase;

import c.p.a.g.d_2;

import com.solvavan.superrecorder.dao.AudioDao;

import java.util.concurrent.Executor;

public abstract class AudioDatabase extends RoomDatabase {
    /**
     * Holds the one built database; volatile so the unlocked null check in getInstance sees a
     * fully assigned reference.
     */
    public static volatile AudioDatabase INSTANCE;

    /**
     * Only the first successful call uses context and name; later calls return the stored instance
     * and ignore both arguments, even a different name.
     */
    public static synchronized AudioDatabase getInstance(final Context context, final String name) {
        if (INSTANCE == null) {
            synchronized (AudioDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = build(context, name);
                }
            }
        }
        return INSTANCE;
    }

    public static AudioDatabase build(Context context, String name) {
        AudioDatabase instance = null;
        // A whitespace-only name is rejected too, and this check runs before the context check, so
        // a call with both null reports the name.
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room"
                    + ".inMemoryDatabaseBuilder");
        }
        final Class<AudioDatabase> inMemoryDatabaseClass = AudioDatabase.class;
        final RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        final RoomDatabase.b migrations = new RoomDatabase.b();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // The same executor fills both executor arguments of the configuration below.
        final Executor executor = c.c.a.a.a.d;
        d_2 openHelperFactory = new d_2();
        c.n.a configuration = new c.n.a(context, name, openHelperFactory, migrations, null,
                false, journalMode.a(context), executor, executor, false, true, false, null, null,
                null);
        // The implementation class is found by name. For
        // com.solvavan.superrecorder.helper.AudioDatabase the package prefix is cut off,
        // giving AudioDatabase_Impl in the same package. A nested Outer.Inner would become
        // Outer_Inner_Impl.
        final String fullPackage = inMemoryDatabaseClass.getPackage().getName();
        String name2 = inMemoryDatabaseClass.getCanonicalName();
        final String postPackageName = fullPackage.isEmpty() ? name2
                : (name2.substring(fullPackage.length() + 1));
        final String implName = postPackageName.replace('.', '_') + "_Impl";
        try {
            // For a class in the default package the bare implName is used, with no leading dot.
            final String fullImplName = fullPackage.isEmpty() ? implName : (fullPackage + '.' + implName);
            @SuppressWarnings("unchecked")
            final Class<RoomDatabase> aClass = (Class<RoomDatabase>) Class.forName(fullImplName);
            // Each reflective failure below is rethrown unchecked, so a failed build surfaces as a
            // RuntimeException rather than a null instance.
            instance = (AudioDatabase) aClass.newInstance();
            ((RoomDatabase) instance).b(configuration);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + inMemoryDatabaseClass.getCanonicalName() + ". " + implName + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor" + inMemoryDatabaseClass.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of " + inMemoryDatabaseClass.getCanonicalName());
        }
        return instance;
    }

    /**
     * Implemented by the subclass loaded in build, which here is AudioDatabase_Impl.
     */
    public abstract AudioDao audioDao();
}
