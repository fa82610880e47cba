package ui.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** Drops the listeners of a finished fade-out, so it holds on to nothing. */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final ValueAnimator animator;

    public AnimatorEndListener(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.removeAllUpdateListeners();
        animator.removeAllListeners();
    }
}
