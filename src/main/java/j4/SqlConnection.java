package j4;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * An open SQLite database as Room's open callbacks and migrations see it.
 */
public class SqlConnection {
    public final SupportSQLiteDatabase database;

    public SqlConnection(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public final void execSql(String sql) {
        database.execSQL(sql);
    }
}
