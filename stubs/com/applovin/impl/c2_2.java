// Stand-in for AppLovin MAX SDK: com.applovin.impl.c2_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class c2_2 {
    public c2_2() {
    }

    public static void D(com.applovin.impl.c2_2 p0) {
    }

    public static void E(com.applovin.impl.c2_2 p0) {
    }
}
