package app.work.internal;

import androidx.room.RoomDatabase;

import sqlite.SqlDatabase;

/**
 * A callback registered on the Audio database builder. Its open hook does nothing unless a
 * subclass adds work; the app registers none.
 */
public abstract class OpenCallback extends RoomDatabase.Callback {
    public static void onOpen(SqlDatabase db) {
    }
}
