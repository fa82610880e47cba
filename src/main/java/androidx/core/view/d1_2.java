package androidx.core.view;

import android.view.View;

/** ViewCompat's API 20 part of the shrunk build: c asks the view for a new window insets pass. */
public final class d1_2 {
    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
