package database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.DatabaseConfiguration;
import sqlite.AudioSegment;

/**
 * The configuration Room hands to a database when it opens it: its context, file name and the
 * factory of its SQLite open helper.
 */
public final class CorsPolicyBuilder {
    public final androidx.room.DatabaseConfiguration configuration;
    public final Context context;
    public final String name;
    public final HelperFactory openHelperFactory;

    public CorsPolicyBuilder(androidx.room.DatabaseConfiguration configuration) {
        this.configuration = configuration;
        this.context = configuration.context;
        this.name = configuration.name;
        this.openHelperFactory = new HelperFactory(configuration.sqliteOpenHelperFactory);
    }

    /** Makes the SQLite open helper for a helper configuration. */
    public static final class HelperFactory {
        public final SupportSQLiteOpenHelper.Factory factory;

        public HelperFactory(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public AudioSegment create(DatabaseConfiguration config) {
            SupportSQLiteOpenHelper.Configuration helperConfig =
                    SupportSQLiteOpenHelper.Configuration.builder(config.getContext())
                            .name(config.getName())
                            .callback(config.getCallback())
                            .noBackupDirectory(config.getUseNoBackupDirectory())
                            .build();
            return new AudioSegment(factory.create(helperConfig));
        }
    }
}
