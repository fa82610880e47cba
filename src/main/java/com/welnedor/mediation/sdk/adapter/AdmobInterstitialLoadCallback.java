/*
 * Receives the outcome of an AdMob interstitial load and moves it onto the main thread before
 * touching the adapter. On success the ad is stored in the owning AdmobInterstitial and given an
 * AdmobInterstitialEventCallback, so later show events reach the same adapter. On failure the SDK
 * error is converted into a code and message for onLoadFailure.
 */
package com.welnedor.mediation.sdk.adapter;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.welnedor.mediation.sdk.distribution.MadsLog;

class AdmobInterstitialLoadCallback implements AdLoadCallback<InterstitialAd> {
    final AdmobInterstitial owner;

    public AdmobInterstitialLoadCallback(AdmobInterstitial interstitial) {
        owner = interstitial;
    }

    private void handleLoadFailed(LoadAdError error) {
        String message = owner.getLoadErrorMessage(error);
        // getLoadErrorCode is called twice, once for the log line and once for onLoadFailure, so
        // both carry the same converted code.
        MadsLog.error("adapter<%s, %s> load failure: %d, %s", owner.name, owner.type, owner.getLoadErrorCode(error), message);
        owner.setStateWithDebug(4);
        owner.onLoadFailure(owner.getLoadErrorCode(error), message);
    }

    private void handleLoaded(InterstitialAd interstitialAd) {
        // The ad is stored and its event callback attached before onLoadSuccess, so a show started
        // from that notification finds a ready ad whose events are already routed.
        owner.interstitialAd = interstitialAd;
        owner.interstitialAd.setAdEventCallback(new AdmobInterstitialEventCallback(this));
        MadsLog.info("%s on %s interstitial loaded, adapter: %s", owner.pid, owner.name, owner.getLoadedAdapterName(interstitialAd));
        owner.setStateWithDebug(2);
        owner.onLoadSuccess();
    }

    // Entry points used by the main-thread task classes.
    public static void notifyLoadFailed(AdmobInterstitialLoadCallback callback, LoadAdError loadAdError) {
        callback.handleLoadFailed(loadAdError);
    }

    public static void notifyLoaded(AdmobInterstitialLoadCallback callback, InterstitialAd interstitialAd) {
        callback.handleLoaded(interstitialAd);
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        owner.runOnMainThread(new InterstitialRewardLoadTask(0, this, loadAdError));
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        owner.runOnMainThread(new InterstitialSplashLoadTask(this, interstitialAd, 0));
    }
}
