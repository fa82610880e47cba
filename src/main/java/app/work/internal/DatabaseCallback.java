package app.work.internal;

import androidx.room.RoomDatabase;

import sqlite.SqlDatabase;

/**
 * A callback registered on the summary database builder. Its open hook does nothing unless a
 * subclass adds work; the app registers none.
 */
public abstract class DatabaseCallback extends RoomDatabase.Callback {
    public static void handleOpen(SqlDatabase db) {
    }
}
