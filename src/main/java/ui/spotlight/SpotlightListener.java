package ui.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Fade-in of the spotlight: once it is in, the first target is shown. */
public final class SpotlightListener extends AnimatorListenerAdapter {
    public final SpotlightNavigator navigator;

    public SpotlightListener(SpotlightNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (navigator.targets.length == 0) {
            return;
        }
        navigator.targets[0].attachOverlay(navigator.view);
        navigator.moveToTarget(0);
    }
}
