// Stand-in for Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk) RewardedAd: no ad network is reached here, so every load reports a no-fill error to its callback.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public class RewardedAd implements com.google.android.libraries.ads.mobile.sdk.common.Ad {
    private RewardedAdEventCallback adEventCallback;

    RewardedAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<RewardedAd> callback) {
        if (callback != null) callback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public void setAdEventCallback(RewardedAdEventCallback callback) {
        adEventCallback = callback;
    }

    public void show(android.app.Activity activity, OnUserEarnedRewardListener listener) {
    }
}
