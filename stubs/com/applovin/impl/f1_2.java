// Stand-in for AppLovin MAX SDK: com.applovin.impl.f1_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class f1_2 {
    public f1_2() {
    }

    public static void d(com.applovin.impl.f1_2 p0) {
    }
}
