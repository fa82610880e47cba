// Stand-in for AppLovin SDK: com.applovin.impl.i6_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class i6_2 {
    public i6_2() {
    }

    public static Object e(com.applovin.impl.i6_2 p0, com.applovin.mediation.MaxError p1) {
        return null;
    }

}
