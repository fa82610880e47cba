// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTNativeExpressAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
    public TTNativeExpressAd() {
    }

    public Object destroy() {
        return null;
    }

    public android.view.View getExpressAdView() {
        return null;
    }

    public Object render() {
        return null;
    }

    public Object setDislikeCallback(android.app.Activity p0, Object p1) {
        return null;
    }

    public Object setExpressInteractionListener(com.bytedance.sdk.openadsdk.TTNativeExpressAd.AdInteractionListener p0) {
        return null;
    }

    public Object showInteractionExpressAd(android.app.Activity p0) {
        return null;
    }

    public static interface AdInteractionListener {
    }

}
