package ads.response;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * j is the index of a named column of a cursor, throwing when it is missing (Room's CursorUtil).
 */
public final class r_2 {
    private r_2() {
    }

    public static int j(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
