package dramerex;

import android.content.DialogInterface;

/**
 * Ad code of this app's build: a dialog's handler. Only the kind 0 branches of the app.ads dialog
 * listeners, which nothing constructs, refer to it.
 */
public abstract class yc0 {
    public static void a(yc0 target, DialogInterface dialog, int which) {
    }

    public static void b(yc0 target, DialogInterface dialog, int which) {
    }

    public static void b(yc0 target, DialogInterface dialog) {
    }

    public static void c(yc0 target, DialogInterface dialog, int which) {
    }

    public static void d(yc0 target, DialogInterface dialog) {
    }

    public static void d(yc0 target, DialogInterface dialog, int which) {
    }
}
