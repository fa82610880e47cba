/*
 * Runs when the current target's fade-out ends: it records index as the current target, puts that
 * target's overlay on the spotlight view, then passes the target to the view for its next
 * animation.
 */
package ui.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** End of the current target's fade-out: the target at index is shown next. */
public final class TargetChangeListener extends AnimatorListenerAdapter {
    public final SpotlightNavigator navigator;
    public final int index;

    public TargetChangeListener(SpotlightNavigator navigator, int index) {
        this.navigator = navigator;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Nothing here checks index, so it must lie within navigator.targets.
        SpotlightTarget target = navigator.targets[index];
        navigator.currentIndex = index;
        target.attachOverlay(navigator.view);
        navigator.view.a(target, new androidx.media3.ui.o0_2(target, 1));
    }
}
