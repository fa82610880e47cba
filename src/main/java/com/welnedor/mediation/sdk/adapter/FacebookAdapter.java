/*
 * Shares one Audience Network SDK start among all instances of its subclasses through static flags
 * and a static queue. An initialize call that finds no start in flight applies debug, test-device
 * and data-processing settings, then starts the SDK with itself as the listener. Calls made while
 * that start is running are only queued. When onInitialized reports success, each queued adapter
 * that has a callback is told it is ready. Once the SDK is initialized, initialize answers at once
 * without queuing.
 */
package com.welnedor.mediation.sdk.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import com.welnedor.mediation.sdk.distribution.AdapterInitCallback;
import com.welnedor.mediation.sdk.distribution.BaseAdapter;

abstract class FacebookAdapter extends BaseAdapter implements AudienceNetworkAds.InitListener {

    private static boolean initializing = false;
    private static boolean initialized = false;
    /**
     * Adapters waiting on the start that is in flight. The contains check in initialize keeps each
     * instance in the list at most once, and a repeated call only replaces its stored callback.
     */
    private static final List<FacebookAdapter> pending = new ArrayList<>();

    private AdapterInitCallback callback;

    public FacebookAdapter(int style, String name, String type, String pid) {
        super(style, name, type, pid);
    }

    @Override
    final public String getVersion() {
        return "6.4.0";
    }

    @Override
    final public void initialize(Context context, AdapterInitCallback callback) {
        // Already initialized here or elsewhere in the SDK, so report ready at once.
        if (initialized || AudienceNetworkAds.isInitialized(context)) {
            callback.onAdapterInitialized(this);
            return;
        }
        this.callback = callback;
        if (!pending.contains(this)) {
            pending.add(this);
        }
        if (initializing) {
            return;
        }
        initializing = true;

        AdSettings.turnOnSDKDebugger(context);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        if (isConsentPrivacy()) {
            AdSettings.setDataProcessingOptions(new String[]{});
        } else {
            AdSettings.setDataProcessingOptions(new String[]{"LDU"});
        }

        AudienceNetworkAds.buildInitSettings(context)
                .withInitListener(this)
                .initialize();
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        initializing = false;
        // A null or failed result leaves initialized false and keeps the pending adapters queued
        // without notifying them. Because initializing is reset, the next initialize call starts a
        // new attempt that will notify them too.
        initialized = initResult != null && initResult.isSuccess();
        if (initialized) {
            List<FacebookAdapter> waiting = new ArrayList<>(pending);
            pending.clear();
            for (FacebookAdapter adapter : waiting) {
                if (adapter.callback != null) {
                    adapter.callback.onAdapterInitialized(adapter);
                }
            }
        }
    }
}
