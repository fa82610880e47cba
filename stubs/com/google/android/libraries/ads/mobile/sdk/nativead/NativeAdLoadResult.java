// Stand-in for Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk) NativeAdLoadResult:
// the result of a native/banner load; BannerAdSuccess carries the banner ad.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public class NativeAdLoadResult {
    NativeAdLoadResult() {
    }

    public static final class BannerAdSuccess extends NativeAdLoadResult {
        final Object bannerAd;

        public BannerAdSuccess(Object bannerAd) {
            this.bannerAd = bannerAd;
        }
    }
}
