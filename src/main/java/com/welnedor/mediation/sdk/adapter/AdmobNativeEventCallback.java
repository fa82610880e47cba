/*
 * Receives AdMob native ad events and replays each one on the main thread through runOnMainThread
 * on the adapter. The adapter is reached as owner.owner, through the load callback that created
 * this object. Each private handler sets a state code on the AdmobNative and then calls its
 * listener methods, using the same codes as the interstitial event path. Dismissed, show-failed
 * and shown events go to task objects, while clicked and impression run as lambdas.
 */
package com.welnedor.mediation.sdk.adapter;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;

class AdmobNativeEventCallback implements NativeAdEventCallback {
    /**
     * This is the load callback that built this object; its owner field is the AdmobNative whose
     * ad raises these events.
     */
    final AdmobNativeLoadCallback owner;

    public AdmobNativeEventCallback(AdmobNativeLoadCallback loadCallback) {
        owner = loadCallback;
    }

    private void handleClicked() {
        owner.owner.setStateWithDebug(290);
        owner.owner.onClicked();
    }

    /**
     * This handles the SDK's full-screen dismiss event; template close controls reach the adapter
     * through AdmobNative.onDismiss or the exit handler in show instead.
     */
    private void handleDismissed() {
        owner.owner.setStateWithDebug(1058);
        owner.owner.onClosed();
    }

    /**
     * An impression only records its state code and notifies no listener.
     */
    private void handleImpression() {
        owner.owner.setStateWithDebug(802);
    }

    private void handleShowFailed(FullScreenContentError fullScreenContentError) {
        owner.owner.setStateWithDebug(66);
        // String.valueOf turns the SDK error object into the text passed as the failure message.
        owner.owner.onShowFailure(String.valueOf(fullScreenContentError));
    }

    private void handleShown() {
        owner.owner.setStateWithDebug(34);
        owner.owner.onShowSuccess();
    }

    // Entry points used by the main-thread task classes.
    public static void notifyDismissed(AdmobNativeEventCallback callback) {
        callback.handleDismissed();
    }

    public static void notifyShowFailed(AdmobNativeEventCallback callback, FullScreenContentError fullScreenContentError) {
        callback.handleShowFailed(fullScreenContentError);
    }

    public static void notifyShown(AdmobNativeEventCallback callback) {
        callback.handleShown();
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
    public void onAdClicked() {
        owner.owner.runOnMainThread(() -> handleClicked());
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
    public void onAdDismissedFullScreenContent() {
        owner.owner.runOnMainThread(new BannerNativeCallbackTask(this, 1));
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
    public void onAdFailedToShowFullScreenContent(@NonNull FullScreenContentError fullScreenContentError) {
        owner.owner.runOnMainThread(new BannerNativeFullScreenErrorTask(1, this, fullScreenContentError));
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
    public void onAdImpression() {
        owner.owner.runOnMainThread(() -> handleImpression());
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
    public void onAdShowedFullScreenContent() {
        owner.owner.runOnMainThread(new BannerNativeEventTask(this, 1));
    }
}
