/*
 * Steps a SpotlightView through an array of targets. The constructor adds the view to the parent,
 * filling it in both directions, and currentIndex starts at -1 to show that no target has been
 * shown yet. The first moveToTarget call hands the chosen target straight to the view. Later calls
 * fade the current target out, and a TargetChangeListener built with the new index receives the
 * end of that fade.
 */
package ui.spotlight;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.media3.ui.o0_2;

import app.guide.SpotlightEndListener;
import app.shape.AnimationConfig;

import com.takusemba.spotlight.SpotlightView;

public final class SpotlightNavigator {
    /**
     * Set to the index only on the first move; later moves pass the index to TargetChangeListener
     * instead.
     */
    public int currentIndex;
    public final long duration;
    public final TimeInterpolator interpolator;
    public final ViewGroup parent;
    public final SpotlightEndListener listener;
    public final SpotlightTarget[] targets;
    public final SpotlightView view;

    public SpotlightNavigator(SpotlightView spotlightView, SpotlightTarget[] spotlightTargets, long unused, long duration, DecelerateInterpolator timeInterpolator, ViewGroup viewGroup, SpotlightEndListener spotlightEndListener) {
        this.currentIndex = -1;
        this.view = spotlightView;
        this.targets = spotlightTargets;
        this.duration = duration;
        this.interpolator = timeInterpolator;
        this.parent = viewGroup;
        this.listener = spotlightEndListener;
        viewGroup.addView(spotlightView, -1, -1);
    }

    /**
     * On the first call, index must lie within targets or the array access throws.
     */
    public final void moveToTarget(int index) {
        if (this.currentIndex == -1) {
            SpotlightTarget actvTarget = this.targets[index];
            this.currentIndex = index;
            this.view.a(actvTarget, new o0_2(actvTarget, 1));
        } else {
            TargetChangeListener finishListener = new TargetChangeListener(this, index);
            SpotlightView view = this.view;
            SpotlightTarget current = (SpotlightTarget) view.g;
            // The fade happens only when view.g holds a target and view.e holds an animator with a
            // non-null animated value; otherwise the call does nothing and finishListener is never
            // attached.
            if (current != null) {
                ValueAnimator runningAnimator = view.e;
                if (runningAnimator != null) {
                    Object animatedValue = runningAnimator.getAnimatedValue();
                    if (animatedValue != null) {
                        // fade the current target out from its present value before moving on
                        runningAnimator.removeAllListeners();
                        runningAnimator.removeAllUpdateListeners();
                        runningAnimator.cancel();
                        // The fade takes its duration and interpolator from the current target's
                        // shape, and the animated value must be a Float for the cast to succeed.
                        ValueAnimator fadeOut = ValueAnimator.ofFloat((Float) animatedValue, 0.0F);
                        AnimationConfig shape = current.shape;
                        fadeOut.setDuration(shape.getDuration());
                        fadeOut.setInterpolator(shape.getInterpolator());
                        // view.d keeps receiving the updates and finishListener receives the end
                        // event; view.e then points at the new animator, so a later move can
                        // cancel it in the same way.
                        fadeOut.addUpdateListener(view.d);
                        fadeOut.addListener(finishListener);
                        fadeOut.addListener(new AnimatorEndListener(fadeOut));
                        view.e = fadeOut;
                        // Any animator in view.f is cancelled with its listeners removed, and the
                        // field is cleared, before the fade starts.
                        ValueAnimator effectAnimator = view.f;
                        if (effectAnimator != null) {
                            effectAnimator.removeAllListeners();
                            effectAnimator.removeAllUpdateListeners();
                            effectAnimator.cancel();
                        }
                        view.f = null;
                        fadeOut.start();
                    }
                }
            }
        }
    }
}
