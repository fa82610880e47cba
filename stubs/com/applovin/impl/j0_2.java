// Stand-in for AppLovin MAX SDK: com.applovin.impl.j0_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class j0_2 {
    public j0_2() {
    }

    public static void m(com.applovin.impl.j0_2 p0) {
    }
}
