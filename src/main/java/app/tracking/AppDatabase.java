package app.tracking;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import database.CorsPolicyBuilder;
import j4.SqlConnection;
import sqlite.AudioSegment;

/**
 * Base of the app's Room databases. The generated *_Impl classes build their open helper from a
 * CorsPolicyBuilder (the DatabaseConfiguration Room hands in) and list their auto-migrations; the
 * open delegate calls onDatabaseOpened. callbacks are the Room callbacks registered on the
 * builder, sqlDatabase is the database as the open delegate last saw it.
 */
public abstract class AppDatabase extends RoomDatabase {
    public List<? extends RoomDatabase.Callback> callbacks;

    public sqlite.SqlDatabase sqlDatabase;

    public abstract AudioSegment createOpenHelper(CorsPolicyBuilder config);

    @SuppressWarnings("rawtypes")
    public List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        callbacks = mCallbacks;
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return createOpenHelper(new CorsPolicyBuilder(config));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        LinkedHashMap<Object, Object> specs = new LinkedHashMap<>(autoMigrationSpecs);
        return getAutoMigrations(specs);
    }

    /** The database is open: Room keeps it and starts tracking table changes. */
    public final void onDatabaseOpened(SqlConnection connection) {
        mDatabase = connection.database;
        internalInitInvalidationTracker(connection.database);
    }

    /** The shrunk build dropped the generated bodies of this; nothing in the app calls it. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }
}
