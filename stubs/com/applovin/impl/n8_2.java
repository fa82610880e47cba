// Stand-in for AppLovin SDK: com.applovin.impl.n8_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class n8_2 {
    public n8_2() {
    }

    public static Object e(com.applovin.impl.n8_2 p0, com.applovin.sdk.AppLovinPostbackListener p1, java.lang.String p2, boolean p3, java.lang.String p4, java.lang.String p5) {
        return null;
    }

}
