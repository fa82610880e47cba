package ui.spotlight;

import android.app.Activity;
import android.view.animation.DecelerateInterpolator;

import app.guide.SpotlightEndListener;

/** Settings of one spotlight run: its targets, timing, dimming colour and end listener. */
public final class SpotlightBuilder {
    public final Activity activity;
    public SpotlightTarget[] targets;
    public long duration = 1000L;
    public long fadeDuration = 1000L;
    public DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);
    /** The dimming colour: black at about 80 % opacity. */
    public int background = 0xCC000000;
    public SpotlightEndListener listener;

    public SpotlightBuilder(Activity activity) {
        this.activity = activity;
    }
}
