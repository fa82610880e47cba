/*
 * Room migration with a fixed start version of 1 and an end version chosen by the caller;
 * migrationPhase picks the schema change. Phase 0 creates the soh table. Any other phase passes
 * four audio column statements to a helper call, then creates the RecognizerMode table.
 */
package app.audio4;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseMigration extends Migration {
    public final int migrationPhase;

    public DatabaseMigration(int endVersion, int phase) {
        // The start version is 1 for every phase; only the end version varies.
        super(1, endVersion);
        migrationPhase = phase;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        switch (migrationPhase) {
            case 0:
                // IF NOT EXISTS lets this step run on a database that already has the table
                // without throwing.
                database.execSQL("CREATE TABLE IF NOT EXISTS `soh` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `open_id` TEXT, `order_id` TEXT, `device_id` TEXT, `consume_id` TEXT, `pack_id` TEXT, `status` INTEGER NOT NULL, `file_record` INTEGER NOT NULL DEFAULT 0, `start` INTEGER NOT NULL, `duration` INTEGER NOT NULL)");
                break;
            default:
                com.google.api.gax.httpjson.longrunning.stub.f_2.o(database, "ALTER TABLE audio ADD COLUMN `tags` TEXT", "ALTER TABLE audio ADD COLUMN `textPath` TEXT", "ALTER TABLE audio ADD COLUMN `onlineTextPath` TEXT", "ALTER TABLE audio ADD COLUMN `state` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("CREATE TABLE IF NOT EXISTS `RecognizerMode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `modeId` INTEGER NOT NULL, `path` TEXT, `title` TEXT, `versionCode` INTEGER NOT NULL, `versionName` TEXT, `totalSize` INTEGER NOT NULL, `state` INTEGER NOT NULL)");
                break;
        }
    }
}
