// Stand-in for AppLovin SDK: com.applovin.impl.g1_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class g1_2 {
    public g1_2() {
    }

    public static void c(com.applovin.impl.g1_2 p0, com.applovin.impl.h1_2 p1, Object p2) {
    }

}
