package app.tracking;

import androidx.room.RoomSQLiteQuery;

/**
 * A RoomSqlQuery bound with the short names: c0 a long, v0 NULL, T a string.
 */
public final class b0_2 extends RoomSqlQuery {
    public b0_2(RoomSQLiteQuery query) {
        super(query);
    }

    public static b0_2 b(int argCount, String sql) {
        return new b0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public final void c0(int index, long value) {
        bindLong(index, value);
    }

    public final void v0(int index) {
        bindNull(index);
    }

    public final void T(int index, String value) {
        bindString(index, value);
    }
}
