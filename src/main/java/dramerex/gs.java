package dramerex;

import android.view.View;

/**
 * Ad code of this app's build; only ViewClickRouter kind 0 and ClickActionHandler kind 0, which nothing constructs, refers to it.
 */
public abstract class gs {
    public static void a(gs target, View view) {
    }

    public static void b(gs target, View view) {
    }
}
