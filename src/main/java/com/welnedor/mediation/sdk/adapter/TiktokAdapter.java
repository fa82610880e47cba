/*
 * Starts the TikTok ad SDK once per process and tells every waiting adapter instance when it is
 * ready. The static initialized and initializing flags and the pending list are shared by all
 * instances. initialize either answers at once or queues the instance; for the first caller while
 * no start is running, it also posts init and start to the main thread. TTAdSdk then calls success
 * or fail on the posting instance, and success drains the pending list. The load, release and show
 * methods here do nothing.
 */
package com.welnedor.mediation.sdk.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.welnedor.mediation.sdk.distribution.AdapterInitCallback;
import com.welnedor.mediation.sdk.distribution.BaseAdapter;
import com.welnedor.mediation.sdk.distribution.AdapterCallback;
import com.welnedor.mediation.sdk.distribution.MediationLog;

abstract class TiktokAdapter extends BaseAdapter implements TTAdSdk.Callback {
    private static boolean initialized;
    private static boolean initializing;
    /**
     * Guarded by synchronizing on the list itself. success copies and clears it under the lock,
     * then calls the callbacks outside it.
     */
    private static final List<TiktokAdapter> pending = new ArrayList<>();
    /**
     * Held per instance, so each waiting adapter is told through its own callback. A second
     * initialize call on the same instance replaces it.
     */
    private AdapterInitCallback callback;

    public TiktokAdapter(int type, String pid, String accountId, String reporter) {
        super(type, pid, accountId, reporter);
    }

    private static TTAdConfig buildConfig(Context context, String appid, boolean downloadDirectly) {
        // The app name is the application label. The direct-download network code depends only on
        // the downloadDirectly value of the instance that posts the start.
        return new TTAdConfig.Builder()
                .appId(appid)
                .customController(new TTCustomController() {
                    // Each permission hook below reports whether the app currently holds that
                    // runtime permission. Location counts as granted if either coarse or fine
                    // location is held.
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                    }
                })
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .supportMultiProcess(false)
                .directDownloadNetworkType(downloadDirectly ? 4 : 0)
                .debug(true)
                .build();
    }

    public String getVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    @Override
    public final void initialize(Context context, AdapterInitCallback callback) {
        Context app = context.getApplicationContext();
        // If an earlier start succeeded, the callback is called at once and nothing is queued.
        if (initialized) {
            callback.onAdapterInitialized(this);
        } else {
            this.callback = callback;
            synchronized (pending) {
                // The contains check keeps an instance from being queued twice when initialize is
                // called again before the start finishes.
                if (!pending.contains(this)) {
                    pending.add(this);
                }
            }
            // Only the first caller while no start is running posts the start. Others wait in
            // pending with their own callback.
            if (!initializing) {
                initializing = true;

                new Handler(Looper.getMainLooper()).post(() -> {
                    // Runs later on the main thread. With no app id the flag is reset so a later
                    // initialize call can post again, while queued instances stay in pending and
                    // get no callback yet.
                    String appid = getAppId();
                    if (appid == null) {
                        MediationLog.debug("tiktok app id is not set.");
                        initializing = false;
                        return;
                    }

                    MediationLog.debug("tiktok initialized.");

                    TTAdSdk.init(app, buildConfig(app, appid, downloadDirectly));
                    // Passing this makes this one instance receive success or fail for the whole
                    // process.
                    TTAdSdk.start(this);
                });
            }
        }
    }

    @Override
    public void loadInternal(Context context, String key) {
    }

    @Override
    public void releaseInternal() {
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
    }

    @Override
    public void success() {
        // Sets the process-wide state, then notifies the callback of every instance that is
        // waiting for the start.
        initialized = true;
        initializing = false;
        List<TiktokAdapter> ready;
        synchronized (pending) {
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        // Callbacks run after the lock is released, and instances without a callback are skipped.
        for (TiktokAdapter adapter : ready) {
            if (adapter.callback != null) {
                adapter.callback.onAdapterInitialized(adapter);
            }
        }
    }

    @Override
    public void fail(int code, String msg) {
        MediationLog.debug("tiktok initialize failed. %d, %s", code, msg);
        // Only the running flag is reset: initialized stays false and pending keeps its instances.
        // The next initialize call therefore posts a fresh start, and the queued instances are
        // notified if it succeeds.
        initializing = false;
    }
}
