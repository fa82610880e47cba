/*
 * Wraps an AdEventCallback and a kind so a dismissal is sent later to AdmobRewardVideo$1$1 for
 * kind 0, or to AdmobSplash$1$1 for any other kind.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

public final class RewardVideoSplashEventTask implements Runnable {
    @Override
    public final void run() {
        // The owner must be the class its kind's branch casts to.
        AdEventCallback adEventCallback = this.owner;
        switch (this.kind) {
            case 0:
                AdmobRewardVideo$1$1.dispatchDismissed((AdmobRewardVideo$1$1) adEventCallback);
                return;
            default:
                AdmobSplash$1$1.dispatchDismissed((AdmobSplash$1$1) adEventCallback);
                return;
        }
    }

    public RewardVideoSplashEventTask(AdEventCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final AdEventCallback owner;
}
