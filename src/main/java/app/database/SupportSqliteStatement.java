package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled SQLite statement (bind values by 1-based index, then execute).
 */
public interface SupportSqliteStatement extends SupportSQLiteStatement {
}
