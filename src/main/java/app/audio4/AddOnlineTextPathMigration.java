/*
 * Schema migration that adds a nullable onlineTextPath column to the audio table and fills it from
 * each row's textPath.
 */
package app.audio4;

import migration.SchemaMigration;
import sqlite.SqlDatabase;

public final class AddOnlineTextPathMigration extends SchemaMigration {
    @Override
    public final void migrate(SqlDatabase db) {
        db.execSql("ALTER TABLE audio ADD COLUMN `onlineTextPath` TEXT");
        // Copies textPath into the new column, so every existing row starts with the same value in
        // both columns.
        db.execSql("UPDATE audio SET `onlineTextPath` = `textPath`");
    }

    public AddOnlineTextPathMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
