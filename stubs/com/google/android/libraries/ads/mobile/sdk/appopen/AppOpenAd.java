// Stand-in for Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk) AppOpenAd: no ad network is reached here, so every load reports a no-fill error to its callback.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public class AppOpenAd implements com.google.android.libraries.ads.mobile.sdk.common.Ad {
    private AppOpenAdEventCallback adEventCallback;

    AppOpenAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        if (callback != null) callback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public void setAdEventCallback(AppOpenAdEventCallback callback) {
        adEventCallback = callback;
    }

    public void show(android.app.Activity activity) {
    }
}
