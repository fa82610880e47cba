package dramerex;

import android.util.Log;

/** The ads SDK's log helper of the shrunk build: b logs a message, a reports a note about an unknown value. */
public final class gq0 {
    public static final String a = "Ads";

    public static void b(String message) {
        Log.i(a, message);
    }

    public static void a(Object note) {
        Log.w(a, String.valueOf(note));
    }
}
