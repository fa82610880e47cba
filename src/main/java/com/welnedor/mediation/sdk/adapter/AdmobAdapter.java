package com.welnedor.mediation.sdk.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.welnedor.mediation.sdk.distribution.AdapterInitCallback;
import com.welnedor.mediation.sdk.distribution.BaseAdapter;
import com.welnedor.mediation.sdk.distribution.MadsLog;

/**
 * Base of the Google Mobile Ads adapters: SDK start-up, requests, load errors and main-thread
 * work. The SDK is a stand-in here, so it starts at once and no ad is ever filled.
 */
abstract class AdmobAdapter extends BaseAdapter {
    /** Shared by every AdMob adapter: the SDK starts once per process. */
    private static boolean initialized;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdmobAdapter(int network, String tag, String pid, String props) {
        super(network, tag, pid, props);
    }

    @Override
    public void initialize(Context context, AdapterInitCallback callback) {
        initialized = true;
        runOnMainThread(() -> notifyInitCallback(this, callback));
    }

    /** Tells callback that owner is ready. */
    public static void notifyInitCallback(AdmobAdapter owner, AdapterInitCallback callback) {
        if (callback != null) {
            callback.onAdapterInitialized(owner);
        }
    }

    /** Runs task for owner; it is on the main thread by then. */
    public static void postRunnable(AdmobAdapter owner, Runnable task) {
        task.run();
    }

    /** Runs task at once on the main thread, otherwise posts it there. */
    public final void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(new AdmobAdapterRewardedTask(0, this, task));
        }
    }

    /** Sets the state and logs it. */
    public final void setStateWithDebug(int state) {
        setState(state);
        MadsLog.debug("adapter<%s,%s> on %s state %d", name, type, pid, state);
    }

    /** Whether the SDK has started, so a load may be requested. */
    public final boolean ensureInitializedForLoad(Context context) {
        return initialized;
    }

    /** The request for unitId. */
    public final AdRequest createRequest(String unitId) {
        return new AdRequest();
    }

    public final int getLoadErrorCode(LoadAdError error) {
        return error == null ? -1 : error.getCode();
    }

    public final String getLoadErrorMessage(LoadAdError error) {
        return error == null ? "" : error.getMessage();
    }

    /** The mediated network that filled ad; unknown with the stand-in SDK. */
    public final String getLoadedAdapterName(Object ad) {
        return "";
    }
}
