/*
 * Wraps an AdEventCallback and a kind so a dismissal or impression notification runs later through
 * a static dispatcher.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

/**
 * Kind 0 dispatches a dismissal to AdmobInterstitialEventCallback. Every other value dispatches an impression
 * to AdmobRewardVideo$1$1.
 */
public final class InterstitialRewardEventTask implements Runnable {
    @Override
    public final void run() {
        // The owner is downcast per branch, so an owner of a different class from the one its kind
        // expects throws ClassCastException on run.
        AdEventCallback adEventCallback = this.owner;
        switch (this.kind) {
            case 0:
                AdmobInterstitialEventCallback.notifyDismissed((AdmobInterstitialEventCallback) adEventCallback);
                return;
            default:
                AdmobRewardVideo$1$1.dispatchImpression((AdmobRewardVideo$1$1) adEventCallback);
                return;
        }
    }

    public InterstitialRewardEventTask(AdEventCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final AdEventCallback owner;
}
