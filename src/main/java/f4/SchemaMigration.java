/*
 * Room calls the final SupportSQLiteDatabase overload, which wraps the database and forwards to
 * the abstract SqlConnection one.
 */
package f4;

import androidx.sqlite.db.SupportSQLiteDatabase;

import j4.SqlConnection;

/**
 * A Room migration written against SqlConnection.
 */
public abstract class SchemaMigration extends a_2 {
    public SchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(SqlConnection connection);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // A new wrapper is made on each run.
        migrate(new SqlConnection(database));
    }
}
