// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.CSJSplashAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour
// (the stand-in never loads a splash ad, so none of these is reached).
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public class CSJSplashAd {
    public CSJSplashAd() {
    }

    public void setSplashAdListener(SplashAdListener listener) {
    }

    public void showSplashView(ViewGroup container) {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
