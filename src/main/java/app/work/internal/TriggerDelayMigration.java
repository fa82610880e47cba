/*
 * Applies one schema change to a SqlDatabase, picked by the version field. Case 0, which
 * Migrations.MIGRATION_4_5 runs, adds two workspec columns. Any other value adds twelve audio
 * columns and creates the RecognizerMode table.
 */
package app.work.internal;

import migration.SchemaMigration;
import sqlite.SqlDatabase;

public final class TriggerDelayMigration extends SchemaMigration {
    // Chooses which of the two migrations held by this class migrate() runs.
    public final int version;

    public TriggerDelayMigration(int start, int end, int version) {
        super(start, end);
        this.version = version;
    }

    @Override
    public final void migrate(SqlDatabase db) {
        switch (version) {
            case 0:
                // SQLite accepts NOT NULL on an added column only with a non-null default, so
                // every existing row reads -1 here. A second run fails with a duplicate column
                // error, so this step must run once per database.
                db.execSql("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1");
                db.execSql("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1");
                break;

            default:
                // Twelve columns are added as three calls of four statements each. Every one is a
                // plain ADD COLUMN, so this branch also fails on a database that already has any
                // of them.
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `tags` TEXT",
                        "ALTER TABLE audio ADD COLUMN `textPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `onlineSttLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `offlineSttLanguage` TEXT");
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `onlineTextPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `state` INTEGER NOT NULL DEFAULT 0",
                        "ALTER TABLE audio ADD COLUMN `summaryPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `translateLanguage` TEXT");
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `speakerTags` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerTaskId` TEXT",
                        "ALTER TABLE audio ADD COLUMN `rateState` INTEGER NOT NULL DEFAULT 0");
                // IF NOT EXISTS lets this step run without error when the table already exists,
                // unlike the ALTER statements above. AUTOINCREMENT keeps id values from being
                // reused after rows are deleted.
                db.execSql("CREATE TABLE IF NOT EXISTS `RecognizerMode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`modeId` INTEGER NOT NULL, `path` TEXT, `title` TEXT, `versionCode` INTEGER NOT NULL, "
                        + "`versionName` TEXT, `totalSize` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
                break;
        }
    }
}
