// Stand-in for Vungle SDK: com.vungle.ads.internal.ui.w_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.ui;

public class w_2 {
    public w_2() {
    }

    public static Object e(Object p0, android.webkit.WebView p1) {
        return null;
    }

    public static void d(com.vungle.ads.internal.ui.w_2 p0, android.webkit.WebView p1) {
    }
}
