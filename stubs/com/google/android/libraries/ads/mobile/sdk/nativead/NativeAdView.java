// Stand-in for Google Mobile Ads next-gen SDK: com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.libraries.ads.mobile.sdk.nativead;

public class NativeAdView extends android.widget.FrameLayout {
    public NativeAdView(android.content.Context context) {
        super(context);
    }

    public android.view.View getBodyView() {
        return null;
    }

    public Object getCallToActionView() {
        return null;
    }

    public Object getHeadlineView() {
        return null;
    }

    public Object getIconView() {
        return null;
    }

    public Object registerNativeAd(com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd p0, com.google.android.libraries.ads.mobile.sdk.nativead.MediaView p1) {
        return null;
    }

    public Object setAdvertiserView(java.lang.Object p0) {
        return null;
    }

    public Object setBodyView(java.lang.Object p0) {
        return null;
    }

    public Object setCallToActionView(java.lang.Object p0) {
        return null;
    }

    public Object setHeadlineView(java.lang.Object p0) {
        return null;
    }

    public Object setIconView(java.lang.Object p0) {
        return null;
    }

}
