// Stand-in for AppLovin SDK: com.applovin.impl.p8_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class p8_2 {
    public p8_2() {
    }

    public static Object e(android.webkit.WebView p0, java.lang.String p1) {
        return null;
    }

}
