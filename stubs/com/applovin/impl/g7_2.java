// Stand-in for AppLovin SDK: com.applovin.impl.g7_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class g7_2 {
    public g7_2() {
    }

    public static Object a(com.applovin.impl.g7_2 p0, Object p1, com.applovin.impl.l2_2 p2, com.applovin.impl.t2_2 p3) {
        return null;
    }

}
