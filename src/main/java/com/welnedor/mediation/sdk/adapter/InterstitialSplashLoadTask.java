/*
 * Deferred action chosen by kind: 0 hands an InterstitialAd to
 * AdmobInterstitialLoadCallback.notifyLoaded, and any other kind hands a LoadAdError to
 * AdmobSplash$1.dispatchFailedToLoad.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

public final class InterstitialSplashLoadTask implements Runnable {
    @Override
    public final void run() {
        Object payload = this.payload;
        // The owner is typed as AdLoadCallback and the payload as Object; both are downcast per
        // branch, so a mismatch with kind throws ClassCastException.
        AdLoadCallback adLoadCallback = this.owner;
        switch (this.kind) {
            case 0:
                AdmobInterstitialLoadCallback.notifyLoaded((AdmobInterstitialLoadCallback) adLoadCallback, (InterstitialAd) payload);
                return;
            default:
                AdmobSplash$1.dispatchFailedToLoad((AdmobSplash$1) adLoadCallback, (LoadAdError) payload);
                return;
        }
    }

    /**
     * The argument order is owner, payload, kind.
     */
    public InterstitialSplashLoadTask(AdLoadCallback owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public final int kind;
    public final AdLoadCallback owner;
    public final Object payload;
}
