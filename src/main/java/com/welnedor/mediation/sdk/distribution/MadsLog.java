/*
 * Static entry point for the SDK. It provides log helpers under the tag "mads", plus load, show,
 * readiness, dismiss and listener calls that look up a PlacementLoader by pid in the
 * PlacementManager held by SdkHolder. An unknown pid is logged as a warning and otherwise ignored,
 * with isLoaded returning false. show decides whether the target adapter may be shown, enforces a
 * show-count and age limit with a reload, and marks the loader so further load results are
 * ignored.
 */
package com.welnedor.mediation.sdk.distribution;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import androidx.work.z_2;

import app.net.ActivityProvider;

import java.util.Locale;

public abstract class MadsLog{
    /**
     * debug and info format with the default locale, while error and warn use Locale.US.
     */
    public static void debug(String format, Object... args) {
        Log.d("mads", String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e("mads", String.format(Locale.US, format, args));
    }

    public static void info(String format, Object... args) {
        Log.i("mads", String.format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w("mads", String.format(Locale.US, format, args));
    }

    public static void warnWithException(String format, Throwable tr, Object... args) {
        Log.w("mads", String.format(Locale.US, format, args), tr);
    }

    public static boolean isLoaded(String pid) {
        // The shared manager's placements map stays empty until a ConfigLoader run has parsed a
        // configuration.
        PlacementLoader loader =  SdkHolder.manager.placements.get(pid);
        if (loader == null) {
            MadsLog.warn("can not found pid for %s on check loaded", pid);
            return false;
        }
        return loader.isTargetLoaded();
    }

    public static void load(Context context, String pid) {
        PlacementLoader loader = SdkHolder.manager.placements.get(pid);
        if (loader == null) {
            MadsLog.warn("can not found pid for %s on load", pid);
        } else {
            loader.load(context, 60.0F);
        }
    }

    public static void show(String pid, Activity showActivity, ViewGroup container) {
        PlacementManager manager = SdkHolder.manager;
        PlacementLoader loader = manager.placements.get(pid);
        if (loader == null) {
            MadsLog.warn("can not found pid for %s on show", pid);
        } else {
            BaseAdapter targetAdapter = loader.getCurrentAdapter();
            String type = targetAdapter == null ? null : targetAdapter.type;
            boolean canShow = true;
            String errMsg = null;
            if ("interstitial".equals(type)) {
                // Only interstitials are gated. State 1 needs some foreground activity, state 2
                // needs the foreground activity to be showActivity, and other states or types skip
                // the check. errMsg is set in both branches whether or not the check failed, and
                // is only logged.
                if (manager.foregroundState == 1) {
                    ActivityProvider provider = manager.activityProvider;
                    Activity activity = provider == null ? null : provider.getActivity();
                    if (activity == null) {
                        canShow = false;
                    }
                    errMsg = "foregroundActivity is null";
                } else if (manager.foregroundState == 2) {
                    ActivityProvider provider = manager.activityProvider;
                    Activity activity = provider == null ? null : provider.getActivity();
                    if (activity != showActivity) {
                        canShow = false;
                    }
                    errMsg = "foregroundActivity != showActivity";
                }
            }
            MadsLog.debug("show pid<%s> errMsg<%s>", pid, errMsg);
            if (canShow) {
                MadsLog.debug("show pid<%s> index<%d>", loader.pid, loader.targetIndex);
                final BaseAdapter adapter = loader.getCurrentAdapter();
                if (adapter == null) {
                    MadsLog.warn("adapter is null on %d", loader.targetIndex);
                } else if (!adapter.isLoaded()) {
                    MadsLog.warn("adapter<%s, %s> on pid<%s> index<%d> has not loaded", adapter.name, adapter.type,
                            loader.pid, loader.targetIndex);
                } else if (loader.attempts >= 3
                        && SystemClock.elapsedRealtime() - loader.startTime > 120000) {
                    MadsLog.debug("show pid<%s> showTimes<%d> reload", loader.pid, loader.attempts);
                    String message = String.format(Locale.ENGLISH,
                            "time over show pid<%s> showTimes<%d>", loader.pid, loader.attempts);
                    if (loader.listener != null) loader.listener.O();
                    if (loader.callback != null) loader.callback.onComplete(loader.pid, message);
                    // The reload uses the provider's root activity as its context; without one,
                    // only the failure is reported.
                    if (loader.isTargetLoaded()) {
                        ActivityProvider app = manager.activityProvider;
                        Activity rootActivity = app == null ? null : app.getRootActivity();
                        if (rootActivity != null) {
                            loader.release();
                            float time = 180.0F;
                            loader.load(rootActivity, time);
                        }
                    }
                } else {
                    MadsLog.debug("show adapter<%s, %s> on pid<%s>", adapter.name, adapter.type, loader.pid);
                    // Cancels the loader's pending timeout and sets rejected, so onLoadSuccess and
                    // onLoadFailure ignore results that arrive during the show.
                    if (loader.timeoutTask != null) loader.handler.removeCallbacks(loader.timeoutTask);
                    loader.rejected = true;
                    adapter.show(showActivity, container);
                }
            } else {
                // A refused interstitial is reported only to the listener, not to the loader
                // callback.
                if (loader.listener != null) loader.listener.O();
            }
        }
    }

    public static void dismiss(String pid) {

        PlacementLoader loader = SdkHolder.manager.placements.get(pid);
        if (loader != null)
            loader.release();
    }
    /**
     * Replaces any listener already set for the placement.
     */
    public static void setCallback(String pid, z_2 listener) {
        PlacementLoader loader = SdkHolder.manager.placements.get(pid);
        if (loader == null) {
            MadsLog.warn("can not found pid for %s on set callback", pid);
        } else {
            loader.listener = listener;
        }
    }

}
