/*
 * Receives AdMob interstitial events and replays each one on the main thread through the adapter's
 * runOnMainThread. There a private handler records a state code and forwards the event to the
 * adapter's listener methods. The adapter is reached as owner.owner, through the load callback
 * that created this object, so SDK events end up at the adapter that loaded the ad. Clicked,
 * dismissed and shown events are handed to task objects, while show failure and impression run as
 * lambdas.
 */
package com.welnedor.mediation.sdk.adapter;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

class AdmobInterstitialEventCallback implements InterstitialAdEventCallback {
    /**
     * This is the load callback that built this object; its owner field is the AdmobInterstitial
     * whose ad raises these events.
     */
    final AdmobInterstitialLoadCallback owner;

    public AdmobInterstitialEventCallback(AdmobInterstitialLoadCallback loadCallback) {
        owner = loadCallback;
    }

    private void handleClicked() {
        // Every handler sets the state code first and then calls the listener method, so listeners
        // observe the updated state.
        owner.owner.setStateWithDebug(290);
        owner.owner.onClicked();
    }

    private void handleDismissed() {
        owner.owner.setStateWithDebug(1058);
        owner.owner.onClosed();
    }

    /**
     * An impression only records its state code; no listener method is called for it.
     */
    private void handleImpression() {
        owner.owner.setStateWithDebug(802);
    }

    private void handleShowFailure(FullScreenContentError error) {
        owner.owner.setStateWithDebug(66);
        // String.valueOf turns the SDK error object into the text passed as the failure message.
        owner.owner.onShowFailure(String.valueOf(error));
    }

    private void handleShown() {
        owner.owner.setStateWithDebug(34);
        owner.owner.onShowSuccess();
    }

    // Entry points used by the main-thread task classes.
    public static void notifyDismissed(AdmobInterstitialEventCallback callback) {
        callback.handleDismissed();
    }

    public static void notifyClicked(AdmobInterstitialEventCallback callback) {
        callback.handleClicked();
    }

    public static void notifyShown(AdmobInterstitialEventCallback callback) {
        callback.handleShown();
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
    public void onAdClicked() {
        owner.owner.runOnMainThread(new InterstitialSplashEventTask(this, 0));
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
    public void onAdDismissedFullScreenContent() {
        owner.owner.runOnMainThread(new InterstitialRewardEventTask(this, 0));
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
    public void onAdFailedToShowFullScreenContent(@NonNull FullScreenContentError fullScreenContentError) {
        owner.owner.runOnMainThread(() -> handleShowFailure(fullScreenContentError));
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
    public void onAdImpression() {
        owner.owner.runOnMainThread(() -> handleImpression());
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
    public void onAdShowedFullScreenContent() {
        owner.owner.runOnMainThread(new InterstitialRewardSplashEventTask(this, 0));
    }
}
