// Stand-in for AppLovin SDK: com.applovin.impl.a3_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class a3_2 {
    public a3_2() {
    }

    public static Object v(com.applovin.impl.j5_2 p0) {
        return null;
    }

    public static Object w(com.applovin.impl.j5_2 p0) {
        return null;
    }

    public static Object y(com.applovin.impl.j5_2 p0) {
        return null;
    }

}
