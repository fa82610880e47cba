/*
 * Reacts only to the end of an animation, passing the adapter's animating view and pending text to
 * typeText. Start, repeat and cancel events do nothing.
 */
package app.ui.result;

import android.animation.Animator;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final ResultAdapter host;

    public AnimatorEndListener(ResultAdapter resultAdapter) {
        this.host = resultAdapter;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ResultAdapter resultAdapter = this.host;
        // Both fields are read at end time, so values the adapter set after the animation started
        // are the ones typed.
        resultAdapter.typeText(resultAdapter.animatingView, resultAdapter.pendingText);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
