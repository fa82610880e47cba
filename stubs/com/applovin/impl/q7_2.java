// Stand-in for AppLovin SDK: com.applovin.impl.q7_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class q7_2 {
    public q7_2() {
    }

    public static Object c(android.content.Context p0, java.lang.String p1) {
        return null;
    }

}
