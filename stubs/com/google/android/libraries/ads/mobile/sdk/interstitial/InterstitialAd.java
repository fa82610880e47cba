// Stand-in for Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk) InterstitialAd: no ad network is reached here, so every load reports a no-fill error to its callback.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public class InterstitialAd implements com.google.android.libraries.ads.mobile.sdk.common.Ad {
    private InterstitialAdEventCallback adEventCallback;

    InterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        if (callback != null) callback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public void setAdEventCallback(InterstitialAdEventCallback callback) {
        adEventCallback = callback;
    }

    public void show(android.app.Activity activity) {
    }
}
