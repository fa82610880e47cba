// Stand-in for Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk) NativeAdLoader: no ad network is reached here, so every load reports a no-fill error.
package com.google.android.libraries.ads.mobile.sdk.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(NativeAdRequest request, NativeAdLoaderCallback callback) {
        if (callback != null) callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
