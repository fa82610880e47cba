package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

/**
 * The rewarded load callback of the shrunk build; AdmobRewardVideo posts its own lambdas instead.
 * Plain declaration (PROJECT.md convention 3): the task classes name it only in cases that no
 * built code constructs, so the entry points do nothing.
 */
class AdmobRewardVideo$2 {
    static void dispatchLoaded(AdmobRewardVideo$2 callback, RewardedAd ad) {
    }

    static void dispatchFailedToLoad(AdmobRewardVideo$2 callback, LoadAdError error) {
    }
}
