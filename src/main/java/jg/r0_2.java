package jg;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.tracking.w_2;

/**
 * Room entry point: d starts the builder of a database file.
 */
public final class r0_2 {
    private r0_2() {
    }

    public static <T extends RoomDatabase> w_2 d(Context context, Class<T> klass, String name) {
        return new w_2(Room.databaseBuilder(context, klass, name));
    }
}
