package androidx.lifecycle;

import android.util.Log;

/**
 * Merged helper of the shrunk build (not a lifecycle class): the app's log calls, by level
 * (i: debug, n: info, o: warning). An instance serves as a plain lock object.
 */
public final class e1_2 {

    public static void i(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void n(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void o(String tag, String msg) {
        Log.w(tag, msg);
    }
}
