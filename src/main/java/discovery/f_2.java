package discovery;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * H runs a Room query and returns its cursor (Room's DBUtil.query, no copy, no cancellation).
 */
public final class f_2 {
    private f_2() {
    }

    public static Cursor H(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }
}
