// Stand-in for Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk) RewardedInterstitialAd: no ad network is reached here, so every load reports a no-fill error to its callback.
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public class RewardedInterstitialAd implements com.google.android.libraries.ads.mobile.sdk.common.Ad {
    private RewardedInterstitialAdEventCallback adEventCallback;

    RewardedInterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<RewardedInterstitialAd> callback) {
        if (callback != null) callback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public void setAdEventCallback(RewardedInterstitialAdEventCallback callback) {
        adEventCallback = callback;
    }

    public void show(android.app.Activity activity, com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener listener) {
    }
}
