/*
 * Deferred action chosen by kind: 0 hands the payload, as a Runnable, to AdmobAdapter.postRunnable
 * for the owner, and any other kind passes a RewardedAd payload to
 * AdmobRewardVideo$2.dispatchLoaded.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

public final class AdmobAdapterRewardedTask implements Runnable {
    @Override
    public final void run() {
        Object owner = this.owner;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                AdmobAdapter.postRunnable((AdmobAdapter) owner, (Runnable) payload);
                return;
            // Reaching this branch requires owner and payload of those two types, since the casts
            // throw otherwise.
            default:
                AdmobRewardVideo$2.dispatchLoaded((AdmobRewardVideo$2) owner, (RewardedAd) payload);
                return;
        }
    }

    public AdmobAdapterRewardedTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public final int kind;
    public final Object owner;
    public final Object payload;
}
