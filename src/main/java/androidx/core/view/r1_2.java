package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/** ViewCompat of the shrunk build: a is the map of running view animations, a(view) starts one. */
public final class r1_2 {
    public static final WeakHashMap<View, g2_2> a = new WeakHashMap<>();

    public static g2_2 a(View view) {
        g2_2 animator = a.get(view);
        if (animator == null) {
            animator = new g2_2(ViewCompat.animate(view));
            a.put(view, animator);
        }
        return animator;
    }

    public static void p(View view, CharSequence title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }
}
