// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTFeedAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd {
    public TTFeedAd() {
    }

    public Object getAdLogo() {
        return null;
    }

    public java.lang.String getButtonText() {
        return null;
    }

    public Object getDescription() {
        return null;
    }

    public com.bytedance.sdk.openadsdk.TTImage getIcon() {
        return null;
    }

    public java.util.List getImageList() {
        return null;
    }

    public Object getImageMode() {
        return null;
    }

    public Object getTitle() {
        return null;
    }

    public Object registerViewForInteraction(android.view.ViewGroup p0, java.util.List p1, java.util.List p2, com.bytedance.sdk.openadsdk.TTAdNative.FeedAdListener p3) {
        return null;
    }

}
