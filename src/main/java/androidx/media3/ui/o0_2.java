package androidx.media3.ui;

import android.animation.AnimatorListenerAdapter;

/**
 * Merged animator listeners of the shrunk build (not a media3 class), picked by kind. Kind 1: a
 * spotlight target finished showing; its overlay is already in place, so nothing more is done.
 */
public final class o0_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public o0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
