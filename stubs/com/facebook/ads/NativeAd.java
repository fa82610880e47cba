// Stand-in for Facebook Audience Network SDK: com.facebook.ads.NativeAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.facebook.ads;

public class NativeAd {
    public NativeAd() {
    }

    public NativeAd(android.content.Context p0, java.lang.String p1) {
    }

    public Object buildLoadAdConfig() {
        return null;
    }

    public Object destroy() {
        return null;
    }

    public Object getAdBodyText() {
        return null;
    }

    public Object getAdCallToAction() {
        return null;
    }

    public Object getAdHeadline() {
        return null;
    }

    public Object getAdvertiserName() {
        return null;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public Object isAdLoaded() {
        return null;
    }

    public Object registerViewForInteraction(com.facebook.ads.NativeAdLayout p0, com.facebook.ads.MediaView p1, android.widget.ImageView p2, java.util.List p3) {
        return null;
    }

}
