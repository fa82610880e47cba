/*
 * Applies one schema change chosen by version. Case 0, which Migrations.MIGRATION_6_7 runs,
 * creates the WorkProgress table tied to workspec rows. Any other value adds ten columns to the
 * audio table.
 */
package app.work.internal;

import migration.SchemaMigration;
import sqlite.SqlDatabase;

public final class WorkProgressMigration extends SchemaMigration {
    // Chooses which of the two migrations held by this class migrate() runs.
    public final int version;

    public WorkProgressMigration(int start, int end, int version) {
        super(start, end);
        this.version = version;
    }

    @Override
    public final void migrate(SqlDatabase db) {
        switch (version) {
            case 0:
                // work_spec_id is both the primary key and the foreign key, so each work spec has
                // at most one progress row. The cascades delete that row along with its WorkSpec
                // and follow id changes, but SQLite enforces them only while foreign keys are
                // switched on for the connection.
                db.execSql("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, "
                        + "`progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), "
                        + "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) "
                        + "ON UPDATE CASCADE ON DELETE CASCADE )");
                break;

            default:
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `onlineSttLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `offlineSttLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `onlineTextPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `state` INTEGER NOT NULL DEFAULT 0");
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `summaryPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `translateLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerTags` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerPath` TEXT");
                // The last two columns are added one per call. rateState needs its default of 0
                // because SQLite rejects an added NOT NULL column that has no default.
                db.execSql("ALTER TABLE audio ADD COLUMN `speakerTaskId` TEXT");
                db.execSql("ALTER TABLE audio ADD COLUMN `rateState` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
