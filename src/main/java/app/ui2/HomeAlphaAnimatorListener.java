/*
 * Forwards each frame of a float animation to the home screen's record button as its alpha.
 */
package app.ui2;

import android.animation.ValueAnimator;

import com.solvavan.superrecorder.activity.HomeActivity;

public final class HomeAlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final HomeActivity activity;

    public HomeAlphaAnimatorListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int defaultPage = HomeActivity.DEFAULT_PAGE;
        HomeActivity activity = this.activity;
        // The animator must produce Float values, or this cast fails. Each frame posts a new
        // runnable so the change is applied on the UI thread.
        float alpha = (Float) animator.getAnimatedValue();
        activity.runOnUiThread(new HomeAlphaRunnable(activity, alpha));
    }
}
