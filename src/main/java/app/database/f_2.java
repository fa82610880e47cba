/*
 * Forwards each method it overrides to the wrapped SupportSQLiteOpenHelper and returns the results
 * unchanged, adding no state or checks of its own.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The SQLite open helper of a Room database.
 */
public class f_2 implements SupportSQLiteOpenHelper {
    /**
     * The helper that does all the work: opening, the write-ahead logging setting and closing all
     * act on it directly.
     */
    public final SupportSQLiteOpenHelper helper;

    public f_2(SupportSQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    @Override
    public void close() {
        helper.close();
    }
}
