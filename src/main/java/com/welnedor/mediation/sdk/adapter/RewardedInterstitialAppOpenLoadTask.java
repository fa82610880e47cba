/*
 * Deferred load-success delivery chosen by kind: 0 passes a RewardedInterstitialAd to
 * AdmobRewardVideo$1.dispatchLoaded, and any other kind passes an AppOpenAd to
 * AdmobSplash$1.dispatchLoaded.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.Ad;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

public final class RewardedInterstitialAppOpenLoadTask implements Runnable {
    @Override
    public final void run() {
        // The payload is held as the common Ad type and the owner as AdLoadCallback; each branch
        // downcasts both, so they must match the kind.
        Ad ad = this.payload;
        AdLoadCallback adLoadCallback = this.owner;
        switch (this.kind) {
            case 0:
                AdmobRewardVideo$1.dispatchLoaded((AdmobRewardVideo$1) adLoadCallback, (RewardedInterstitialAd) ad);
                return;
            default:
                AdmobSplash$1.dispatchLoaded((AdmobSplash$1) adLoadCallback, (AppOpenAd) ad);
                return;
        }
    }

    /**
     * The constructor order is owner, ad, kind.
     */
    public RewardedInterstitialAppOpenLoadTask(AdLoadCallback owner, Ad ad, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = ad;
    }

    public final int kind;
    public final AdLoadCallback owner;
    public final Ad payload;
}
