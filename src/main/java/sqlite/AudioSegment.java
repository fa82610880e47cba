package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.f_2;

/**
 * The SQLite open helper a Room database opens its file with.
 */
public class AudioSegment extends f_2 {
    public AudioSegment(SupportSQLiteOpenHelper helper) {
        super(helper);
    }
}
