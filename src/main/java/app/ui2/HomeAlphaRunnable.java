/*
 * Carries one alpha value captured at construction and applies it to the home activity's record
 * button when run, which HomeAlphaAnimatorListener does on the UI thread.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.HomeActivity;

public final class HomeAlphaRunnable implements Runnable {
    public final HomeActivity activity;

    public final float alpha;

    public HomeAlphaRunnable(HomeActivity activity, float alpha) {
        this.activity = activity;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        this.activity.recordButton.setAlpha(this.alpha);
    }
}
