// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.CSJSplashAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.openadsdk;

public class CSJSplashAd {
    public CSJSplashAd() {
    }

    public Object setSplashAdListener(com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener p0) {
        return null;
    }

    public Object showSplashView(Object p0) {
        return null;
    }

    public static interface SplashAdListener {
    }

}
