// Stand-in for Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk) BannerAd: no ad network is reached here, so every load reports a no-fill error to its callback.
package com.google.android.libraries.ads.mobile.sdk.banner;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public class BannerAd implements com.google.android.libraries.ads.mobile.sdk.common.Ad {
    public BannerAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<BannerAd> callback) {
        if (callback != null) callback.onAdFailedToLoad(LoadAdError.noFill());
    }

    public android.view.View getView(android.app.Activity activity) {
        return null;
    }
}
