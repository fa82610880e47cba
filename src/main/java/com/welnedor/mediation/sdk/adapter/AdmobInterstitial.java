/*
 * Adapts an AdMob interstitial to the mediation adapter lifecycle. loadInternal starts an SDK
 * load, and AdmobInterstitialLoadCallback stores the result in interstitialAd. show presents that
 * stored ad, and releaseInternal drops it. Each failure path sets a state code before notifying
 * the listener.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

class AdmobInterstitial extends AdmobAdapter {
    InterstitialAd interstitialAd;

    public AdmobInterstitial(int network, String tag, String pid, String props) {
        super(network, tag, pid, props);
    }

    @Override
    public void loadInternal(Context context, String pid) {
        // When the SDK is not ready this fails at once with code -1; no load starts and no retry
        // is scheduled here.
        if (!ensureInitializedForLoad(context)) {
            setStateWithDebug(4);
            onLoadFailure(-1, "AdMob SDK not initialized yet, retry later");
            return;
        }
        InterstitialAd.load(createRequest(pid), new AdmobInterstitialLoadCallback(this));
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setStateWithDebug(18);
        // This field is null until the load callback stores an ad, and null again after
        // releaseInternal.
        if (interstitialAd == null) {
            setStateWithDebug(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }
        try {
            interstitialAd.show(activity);
        } catch (Exception e) {
            setStateWithDebug(66);
            onShowFailure(e.getMessage());
        }
    }

    @Override
    public void releaseInternal() {
        interstitialAd = null;
    }
}
