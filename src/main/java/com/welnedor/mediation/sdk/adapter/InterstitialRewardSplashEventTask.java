package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

/**
 * Three routes: kind 0 is an interstitial show, kind 1 is a reward video click, and any
 * other value is a splash click.
 */
public final class InterstitialRewardSplashEventTask implements Runnable {
    @Override
    public final void run() {
        AdEventCallback adEventCallback = this.owner;
        switch (this.kind) {
            case 0:
                AdmobInterstitialEventCallback.notifyShown((AdmobInterstitialEventCallback) adEventCallback);
                return;
            case 1:
                AdmobRewardVideo$1$1.dispatchClicked((AdmobRewardVideo$1$1) adEventCallback);
                return;
            default:
                AdmobSplash$1$1.dispatchClicked((AdmobSplash$1$1) adEventCallback);
                return;
        }
    }

    /**
     * owner must be the class that kind selects. Values outside 0 and 1 all fall to the splash
     * branch.
     */
    public InterstitialRewardSplashEventTask(AdEventCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final AdEventCallback owner;
}
