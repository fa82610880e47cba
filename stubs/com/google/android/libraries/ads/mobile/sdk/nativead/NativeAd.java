// Stand-in for Google Mobile Ads next-gen SDK: com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public class NativeAd implements com.google.android.libraries.ads.mobile.sdk.common.Ad {
    public NativeAd() {
    }

    public enum NativeAdType { NATIVE, CUSTOM_NATIVE }

    public enum NativeMediaAspectRatio { UNKNOWN, ANY, LANDSCAPE, PORTRAIT, SQUARE }

    public enum SwipeGestureDirection { RIGHT, LEFT, UP, DOWN }

    public java.lang.String getBody() {
        return null;
    }

    public java.lang.String getCallToAction() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public com.google.android.libraries.ads.mobile.sdk.common.Image getIcon() {
        return null;
    }

    public com.google.android.libraries.ads.mobile.sdk.nativead.MediaContent getMediaContent() {
        return null;
    }

    public Object setAdEventCallback(com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback p0) {
        return null;
    }

}
