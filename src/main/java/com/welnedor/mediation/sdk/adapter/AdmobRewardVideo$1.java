package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

/**
 * The rewarded interstitial load callback of the shrunk build; AdmobRewardVideo posts its own
 * lambdas instead. Plain declaration (PROJECT.md convention 3): the task classes name it only in
 * cases that no built code constructs, so the entry points do nothing.
 */
class AdmobRewardVideo$1 {
    static void dispatchLoaded(AdmobRewardVideo$1 callback, RewardedInterstitialAd ad) {
    }
}
