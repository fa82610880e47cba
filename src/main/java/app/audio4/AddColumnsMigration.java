/*
 * Applies one of two schema changes chosen by variant: variant 0 adds a non-null file_record
 * column with default 0 to soh, and any other variant adds an onlineTextPath text column and a
 * non-null state column with default 0 to audio.
 */
package app.audio4;

public final class AddColumnsMigration extends f4.SchemaMigration {
    public final int variant;
    public AddColumnsMigration(int endVersion, int variant) {
        super(2, endVersion);
        this.variant = variant;
    }

    @Override
    public final void migrate(j4.SqlConnection connection) {
        switch (variant) {
            case 0:
                connection.execSql("ALTER TABLE soh ADD COLUMN `file_record` INTEGER NOT NULL DEFAULT 0");
                break;
            default:
                connection.execSql("ALTER TABLE audio ADD COLUMN `onlineTextPath` TEXT");
                connection.execSql("ALTER TABLE audio ADD COLUMN `state` INTEGER NOT NULL DEFAULT 0");
                break;
        }
    }
}
