/*
 * Wraps an AdEventCallback and a kind so an interstitial click or a splash impression is
 * dispatched later through a static method.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

/**
 * Kind 0 dispatches a click to AdmobInterstitialEventCallback. Every other value dispatches an
 * impression to AdmobSplash$1$1.
 */
public final class InterstitialSplashEventTask implements Runnable {
    @Override
    public final void run() {
        // The single owner field serves both branches and is downcast in each, so it must be the
        // class that its kind expects.
        AdEventCallback adEventCallback = this.owner;
        switch (this.kind) {
            case 0:
                AdmobInterstitialEventCallback.notifyClicked((AdmobInterstitialEventCallback) adEventCallback);
                return;
            default:
                AdmobSplash$1$1.dispatchImpression((AdmobSplash$1$1) adEventCallback);
                return;
        }
    }

    public InterstitialSplashEventTask(AdEventCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final AdEventCallback owner;
}
