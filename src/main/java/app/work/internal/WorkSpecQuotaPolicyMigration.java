/*
 * Applies one schema change chosen by version. Case 0, which Migrations.MIGRATION_11_12 runs, adds
 * out_of_quota_policy to workspec. Any other value adds six audio columns.
 */
package app.work.internal;

import migration.SchemaMigration;
import sqlite.SqlDatabase;

public final class WorkSpecQuotaPolicyMigration extends SchemaMigration {
    // Chooses which of the two migrations held by this class migrate() runs.
    public final int version;

    public WorkSpecQuotaPolicyMigration(int start, int end, int version) {
        super(start, end);
        this.version = version;
    }

    @Override
    public final void migrate(SqlDatabase db) {
        switch (version) {
            case 0:
                // Every existing work spec row gets 0 in the new NOT NULL column. A second run
                // fails because the column then exists.
                db.execSql("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0");
                break;

            default:
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(db,
                        "ALTER TABLE audio ADD COLUMN `summaryPath` TEXT",
                        "ALTER TABLE audio ADD COLUMN `translateLanguage` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerTags` TEXT",
                        "ALTER TABLE audio ADD COLUMN `speakerPath` TEXT");
                // The last two columns are added singly. rateState is NOT NULL, so it needs its
                // default of 0.
                db.execSql("ALTER TABLE audio ADD COLUMN `speakerTaskId` TEXT");
                db.execSql("ALTER TABLE audio ADD COLUMN `rateState` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
