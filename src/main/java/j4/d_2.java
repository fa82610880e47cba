package j4;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * An open SQLite database as the cloud sync database's open delegate sees it; y runs one
 * statement.
 */
public class d_2 extends SqlConnection {
    public d_2(SupportSQLiteDatabase database) {
        super(database);
    }

    public final void y(String sql) {
        execSql(sql);
    }
}
