// Stand-in for AppLovin SDK: com.applovin.impl.v0_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class v0_2 {
    public v0_2() {
    }

    public static Object e(com.applovin.impl.v0_2 p0, android.app.Activity p1) {
        return null;
    }

}
