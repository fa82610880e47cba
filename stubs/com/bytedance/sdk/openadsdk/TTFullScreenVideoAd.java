// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTFullScreenVideoAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
    public TTFullScreenVideoAd() {
    }

    public Object setFullScreenVideoAdInteractionListener(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener p0) {
        return null;
    }

    public Object showFullScreenVideoAd(android.app.Activity p0) {
        return null;
    }

    public static interface FullScreenVideoAdInteractionListener {
    }

}
