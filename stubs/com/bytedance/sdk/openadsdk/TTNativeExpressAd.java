// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.TTNativeExpressAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour
// (the stand-in never loads an express ad, so none of these is reached).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTNativeExpressAd {
    public TTNativeExpressAd() {
    }

    public void destroy() {
    }

    public View getExpressAdView() {
        return null;
    }

    public void render() {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
    }

    public void showInteractionExpressAd(Activity activity) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
