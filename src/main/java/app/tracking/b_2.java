package app.tracking;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.d_2;
import app.database.f_2;

/**
 * The configuration Room hands to a database when it opens it: a is the context, b the file
 * name, c makes the SQLite open helper.
 */
public final class b_2 {
    public final DatabaseConfiguration configuration;
    public final Context a;
    public final String b;
    public final HelperFactory c;

    public b_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.a = configuration.context;
        this.b = configuration.name;
        this.c = new HelperFactory(configuration.sqliteOpenHelperFactory);
    }

    /** The configured SupportSQLiteOpenHelper.Factory. */
    public static final class HelperFactory {
        public final SupportSQLiteOpenHelper.Factory factory;

        public HelperFactory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public f_2 a(d_2 configuration) {
            return new f_2(factory.create(configuration.configuration));
        }
    }
}
