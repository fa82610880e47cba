/*
 * Receives the outcome of the native load started by AdmobNative.loadNativeAd and moves it onto
 * the main thread before touching the adapter. Success stores the ad and attaches an
 * AdmobNativeEventCallback before onLoadSuccess. Failure logs the message and reports the
 * converted code and message through onLoadFailure.
 */
package com.welnedor.mediation.sdk.adapter;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;
import com.welnedor.mediation.sdk.distribution.MadsLog;

class AdmobNativeLoadCallback implements NativeAdLoaderCallback {
    final AdmobNative owner;

    public AdmobNativeLoadCallback(AdmobNative nativeAdapter) {
        owner = nativeAdapter;
    }

    private void handleLoadFailed(LoadAdError error) {
        String message = owner.getLoadErrorMessage(error);
        // The log line carries only the message, not the code; the code still goes to
        // onLoadFailure.
        MadsLog.error("adapter<%s, %s> load failure: %s", owner.name, owner.type, message);
        owner.setStateWithDebug(4);
        owner.onLoadFailure(owner.getLoadErrorCode(error), message);
    }

    private void handleLoaded(NativeAd nativeAd) {
        // The new ad replaces the field before onLoadSuccess, so show finds it; loadInternal
        // already destroyed the earlier ad.
        owner.nativeAd = nativeAd;
        owner.nativeAd.setAdEventCallback(new AdmobNativeEventCallback(this));
        MadsLog.info("%s on %s native loaded, adapter: %s", owner.pid, owner.name, owner.getLoadedAdapterName(nativeAd));
        owner.setStateWithDebug(2);
        owner.onLoadSuccess();
    }

    // Entry point used by the main-thread task class.
    public static void notifyLoadFailed(AdmobNativeLoadCallback callback, LoadAdError loadAdError) {
        callback.handleLoadFailed(loadAdError);
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        owner.runOnMainThread(new BannerNativeLoadErrorTask(this, loadAdError, 1));
    }

    @Override // com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // Success runs as a lambda, while failure goes through a task object that uses
        // notifyLoadFailed.
        owner.runOnMainThread(() -> handleLoaded(nativeAd));
    }
}
