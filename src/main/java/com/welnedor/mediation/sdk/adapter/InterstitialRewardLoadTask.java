/*
 * Deferred action chosen by kind: 0 sends a LoadAdError to
 * AdmobInterstitialLoadCallback.notifyLoadFailed, and any other kind sends a RewardItem to
 * AdmobRewardVideo$4.dispatchReward.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

public final class InterstitialRewardLoadTask implements Runnable {
    @Override
    public final void run() {
        Object owner = this.owner;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                AdmobInterstitialLoadCallback.notifyLoadFailed((AdmobInterstitialLoadCallback) owner, (LoadAdError) payload);
                return;
            default:
                AdmobRewardVideo$4.dispatchReward((AdmobRewardVideo$4) owner, (RewardItem) payload);
                return;
        }
    }

    /**
     * Owner and payload arrive as Object and are cast only in run, so the caller must pair them
     * with the matching kind.
     */
    public InterstitialRewardLoadTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public final int kind;
    public final Object owner;
    public final Object payload;
}
