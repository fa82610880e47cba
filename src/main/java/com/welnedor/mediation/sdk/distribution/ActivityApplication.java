/*
 * Application subclass that registers a CurrentActivityTracker for activity lifecycle callbacks in
 * onCreate and answers ActivityProvider queries from it: getActivity delegates to the tracker, and
 * getRootActivity returns the tracker's currentActivity field.
 */
package com.welnedor.mediation.sdk.distribution;

import android.app.Activity;
import android.app.Application;

import app.net.ActivityProvider;

public class ActivityApplication extends Application implements ActivityProvider {

    public final CurrentActivityTracker tracker = new CurrentActivityTracker();

    @Override
    public final Activity getActivity() {
        return tracker.getActivity();
    }

    @Override
    public final Activity getRootActivity() {
        return tracker.currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(tracker);
    }
}
