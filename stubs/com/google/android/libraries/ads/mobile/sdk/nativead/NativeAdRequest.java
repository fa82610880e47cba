// Stand-in for Google Mobile Ads next-gen SDK: com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public class NativeAdRequest {
    public NativeAdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public Builder(String adUnitId, java.util.List<NativeAd.NativeAdType> nativeAdTypes) {
        }

        public Builder setVideoOptions(com.google.android.libraries.ads.mobile.sdk.common.VideoOptions videoOptions) {
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest();
        }

    }

}
