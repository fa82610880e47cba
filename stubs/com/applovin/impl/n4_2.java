// Stand-in for AppLovin SDK: com.applovin.impl.n4_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class n4_2 {
    public static void p(n4_2 p0) {
    }

    public static void l(com.applovin.impl.n4_2 p0) {
    }
}
