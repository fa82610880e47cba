/*
 * Listener for the fade started by DelayedTask kind 0: a() makes the action-mode view visible, and
 * onAnimationEnd fixes alpha at 1, detaches itself and clears fadeAnimator.
 */
package app.bridge;

import android.view.View;

import androidx.core.view.i2_2;

public final class PopupAnimationListener extends i2_2 {
    public final DelayedTask owner;

    public PopupAnimationListener(DelayedTask delayedTask) {
        this.owner = delayedTask;
    }

    @Override
    public final void a() {
        ((ApplyMode) this.owner.target).actionModeView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd() {
        ApplyMode applyMode = ((ApplyMode) this.owner.target);
        applyMode.actionModeView.setAlpha(1.0f);
        applyMode.fadeAnimator.d(null);
        applyMode.fadeAnimator = null;
    }
}
