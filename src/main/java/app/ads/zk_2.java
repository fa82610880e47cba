package app.ads;

import android.content.Context;

import app.database.c_2;

/**
 * k starts the SQLite open-helper configuration of a database for the given context.
 */
public final class zk_2 {
    private zk_2() {
    }

    public static c_2 k(Context context) {
        return new c_2(context);
    }
}
