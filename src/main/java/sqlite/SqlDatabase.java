package sqlite;

import androidx.sqlite.db.SupportSQLiteDatabase;

import j4.SqlConnection;

/**
 * An open SQLite database, as the Audio database's open callbacks and migrations see it.
 */
public class SqlDatabase extends SqlConnection {
    public SqlDatabase(SupportSQLiteDatabase database) {
        super(database);
    }
}
