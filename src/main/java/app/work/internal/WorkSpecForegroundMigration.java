/*
 * Applies one schema change chosen by version. Case 0, which Migrations.MIGRATION_8_9 runs, adds
 * the run_in_foreground column to workspec. Any other value adds eight audio columns in two calls
 * of four.
 */
package app.work.internal;

import migration.SchemaMigration;
import sqlite.SqlDatabase;

public final class WorkSpecForegroundMigration extends SchemaMigration {
    // Chooses which of the two migrations held by this class migrate() runs.
    public final int version;

    public WorkSpecForegroundMigration(int start, int end, int version) {
        super(start, end);
        this.version = version;
    }

    @Override
    public final void migrate(SqlDatabase db) {
        switch (version) {
            case 0:
                // Existing rows read 0 in the new column. SQLite needs that default before it will
                // add a NOT NULL column, and a rerun fails because the column then exists.
                db.execSql("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0");
                break;

            default:
                // This branch adds neither onlineTextPath nor state, which the other classes'
                // default branches do add.
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `onlineSttLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `offlineSttLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `summaryPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `translateLanguage` TEXT");
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `speakerTags` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerTaskId` TEXT",
                        "ALTER TABLE audio ADD COLUMN `rateState` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
