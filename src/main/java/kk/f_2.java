package kk;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import j4.d_2;

/**
 * Room's DBUtil: H runs a query and returns its cursor; o drops leftover FTS sync triggers
 * before a migration.
 */
public final class f_2 {
    private f_2() {
    }

    public static Cursor H(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    public static void o(d_2 db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }
}
