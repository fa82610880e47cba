package app.interstitial;

import android.app.Activity;
import android.content.Context;

import app.ads2.AdManager;

import com.welnedor.mediation.sdk.distribution.MadsLog;

/**
 * The interstitial ad of one placement (e.g. "interstitial_edit"): loaded ahead, shown before an
 * action where the ad rules allow it. The action runs whether or not an ad shows.
 */
public final class EventTracker {
    private final String placementId;

    public EventTracker(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** Starts loading the ad for the screen that will show it. */
    public void attach(Activity activity) {
        load(activity);
    }

    public void preload(Context context) {
        load(context);
    }

    /** Loads only where the ad rules allow this placement. */
    public void load(Context context) {
        if (AdManager.INSTANCE.canShowAd(placementId)) {
            MadsLog.load(context, placementId);
        }
    }

    /** Shows the ad if one is loaded and allowed, and counts the show, then runs then. */
    public void show(Activity activity, Runnable then) {
        if (AdManager.INSTANCE.canShowAd(placementId) && MadsLog.isLoaded(placementId)) {
            MadsLog.show(placementId, activity, null);
            AdManager.INSTANCE.loadAdConfig(placementId);
        }
        if (then != null) {
            then.run();
        }
    }

    public void showThen(Activity activity, Runnable then) {
        show(activity, then);
    }
}
