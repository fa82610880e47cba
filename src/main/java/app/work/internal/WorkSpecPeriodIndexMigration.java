/*
 * Applies one schema change chosen by version. Case 0, which Migrations.MIGRATION_7_8 runs,
 * indexes workspec by period_start_time. Any other value adds nine audio columns and fills one of
 * them from existing data.
 */
package app.work.internal;

import migration.SchemaMigration;
import sqlite.SqlDatabase;

public final class WorkSpecPeriodIndexMigration extends SchemaMigration {
    // Chooses which of the two migrations held by this class migrate() runs.
    public final int version;

    public WorkSpecPeriodIndexMigration(int start, int end, int version) {
        super(start, end);
        this.version = version;
    }

    @Override
    public final void migrate(SqlDatabase db) {
        switch (version) {
            case 0:
                // IF NOT EXISTS lets this run again without error. The index serves queries that
                // filter or sort on period_start_time.
                db.execSql("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` "
                        + "ON `workspec` (`period_start_time`)");
                break;

            default:
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `onlineSttLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `offlineSttLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `onlineTextPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `summaryPath` TEXT");
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `translateLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerTags` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerTaskId` TEXT");
                // This must come after the first call, which adds onlineTextPath. It copies each
                // row's textPath into that column, and it needs textPath to exist already, since
                // this branch does not add it.
                db.execSql("UPDATE audio SET `onlineTextPath` = `textPath`");
                db.execSql("ALTER TABLE audio ADD COLUMN `rateState` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
