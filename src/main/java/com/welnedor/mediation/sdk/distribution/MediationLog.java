package com.welnedor.mediation.sdk.distribution;

import android.app.Activity;

import androidx.work.z_2;

import adevents.AdEventListener;

/**
 * The "mads" entry points under the name the screens use: MadsLog's logging and placement calls,
 * plus the ready/listener/release forms they call by pid.
 */
public abstract class MediationLog extends MadsLog {
    /** Logs an error with the exception that caused it. */
    public static void error(Throwable tr, String format, Object... args) {
        android.util.Log.e("mads", String.format(java.util.Locale.US, format, args), tr);
    }

    public static boolean isReady(String pid) {
        return isLoaded(pid);
    }

    public static void setListener(String pid, z_2 listener) {
        setCallback(pid, listener);
    }

    public static void setAdListener(String pid, AdEventListener listener) {
        PlacementLoader loader = SdkHolder.manager.placements.get(pid);
        if (loader == null) {
            warn("can not found pid for %s on set ad listener", pid);
        } else {
            loader.callback = listener;
        }
    }

    /** Whether the current ad of pid has been shown; an unknown pid counts as not shown. */
    public static boolean isShown(String pid) {
        PlacementLoader loader = SdkHolder.manager.placements.get(pid);
        if (loader == null) {
            warn("can not found pid for %s on check shown", pid);
            return false;
        }
        BaseAdapter adapter = loader.getCurrentAdapter();
        return adapter != null && adapter.isShown();
    }

    public static void show(Activity activity, String pid) {
        show(pid, activity, null);
    }

    public static void destroy(String pid) {
        dismiss(pid);
    }

    public static void destroyAd(String pid) {
        dismiss(pid);
    }

    /** Drops the ad of pid and its listener, so nothing is told after the screen goes. */
    public static void releaseAd(Activity activity, String pid) {
        PlacementLoader loader = SdkHolder.manager.placements.get(pid);
        if (loader != null) {
            loader.release();
            loader.listener = null;
        }
    }
}
