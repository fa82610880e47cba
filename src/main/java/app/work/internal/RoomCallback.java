package app.work.internal;

import androidx.room.RoomDatabase;

import j4.SqlConnection;

/**
 * A callback registered on a Room database builder. Its open hook does nothing unless a
 * subclass adds work; the app registers none.
 */
public abstract class RoomCallback extends RoomDatabase.Callback {
    public static void onOpen(SqlConnection db) {
    }
}
