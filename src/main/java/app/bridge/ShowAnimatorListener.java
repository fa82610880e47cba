/*
 * Listens to the animation that shows the host's action-mode view. a() makes the view VISIBLE and
 * calls d1_2.c on its parent when that parent is a View. When the animation ends, alpha is forced
 * to 1, d(null) is passed to the animator and the host's fadeAnimator is cleared.
 */
package app.bridge;

import android.view.View;

import androidx.core.view.i2_2;
import androidx.core.view.r1_2;

import java.util.WeakHashMap;

public final class ShowAnimatorListener extends i2_2 {
    public final ApplyMode host;

    public ShowAnimatorListener(ApplyMode mode) {
        super();
        this.host = mode;
    }

    @Override
    public final void a() {
        this.host.actionModeView.setVisibility(0);
        if (!(this.host.actionModeView.getParent() instanceof View)) {
            return;
        }

        View parent = (View) this.host.actionModeView.getParent();
        WeakHashMap animatorMap = r1_2.a;
        androidx.core.view.d1_2.c(parent);
    }

    @Override
    public final void onAnimationEnd() {
        this.host.actionModeView.setAlpha(1f);
        this.host.fadeAnimator.d(null);
        this.host.fadeAnimator = null;
    }
}
