// Stand-in for AppLovin SDK: com.applovin.impl.e6_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class e6_2 {
    public e6_2() {
    }

    public static Object f(com.applovin.impl.e6_2 p0, boolean p1, com.applovin.impl.r2_2 p2, java.lang.Exception p3) {
        return null;
    }

}
