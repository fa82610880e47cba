package app.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * SupportSQLiteOpenHelper.Configuration: the file name and open callback of a database.
 */
public final class d_2 {
    public final SupportSQLiteOpenHelper.Configuration configuration;

    public d_2(SupportSQLiteOpenHelper.Configuration configuration) {
        this.configuration = configuration;
    }
}
