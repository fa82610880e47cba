package app.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

import j4.SqlConnection;

/**
 * An open SQLite database, as the summary database's open delegate sees it.
 */
public class SqlDatabase extends SqlConnection {
    public SqlDatabase(SupportSQLiteDatabase database) {
        super(database);
    }
}
