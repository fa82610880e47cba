/*
 * Drives an AnimLoadingView from a ValueAnimator. Each frame copies the animated value into the
 * view's progress and requests a redraw on the next animation frame.
 */
package app.ui.result;

import android.animation.ValueAnimator;

import com.solvavan.superrecorder.view.AnimLoadingView;

public final class LoadingViewUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimLoadingView view;

    public LoadingViewUpdater(AnimLoadingView animLoadingView) {
        this.view = animLoadingView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = AnimLoadingView.DEFAULT_MODE;
        AnimLoadingView animLoadingView = this.view;
        animLoadingView.getClass();
        // The animator must produce Float values; any other type fails this cast with a
        // ClassCastException.
        animLoadingView.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        animLoadingView.postInvalidateOnAnimation();
    }
}
