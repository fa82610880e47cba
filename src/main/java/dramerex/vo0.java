package dramerex;

import android.view.View;

/**
 * Ad code of this app's build; only ViewClickRouter kind 1, which nothing constructs, refers to it.
 */
public abstract class vo0 {
    public static void a(vo0 target, View view) {
    }
}
