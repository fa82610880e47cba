// Stand-in for AppLovin SDK: com.applovin.impl.adview.a_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.adview;

public class a_2 {
    public a_2() {
    }

    public static Object o(Object p0, android.webkit.WebView p1) {
        return null;
    }

    public static Object q() {
        return null;
    }

    public static void q(com.applovin.impl.adview.a_2 p0, com.applovin.sdk.AppLovinAd p1) {
    }

    public static Object e(com.applovin.impl.adview.a_2 p0, android.view.MotionEvent p1) {
        return null;
    }
}
