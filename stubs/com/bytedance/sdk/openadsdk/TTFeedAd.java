// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTFeedAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour
// (the stand-in never loads a feed ad, so none of these is reached).
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TTFeedAd extends TTNativeAd {
    public TTFeedAd() {
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return null;
    }

    public int getImageMode() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            TTNativeAd.AdInteractionListener listener) {
    }
}
