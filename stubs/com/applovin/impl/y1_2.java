// Stand-in for AppLovin SDK: com.applovin.impl.y1_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class y1_2 {
    public y1_2() {
    }

    public static Object d(Object p0, java.lang.Runnable p1) {
        return null;
    }

    public static Object o(Object p0, java.lang.Runnable p1) {
        return null;
    }

    public static void p(com.applovin.impl.y1_2 p0, String p1) {
    }
}
