// Stand-in for Vungle SDK: com.vungle.ads.internal.load.g_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.load;

public class g_2 {
    public g_2() {
    }

    public static Object a(com.vungle.ads.internal.load.h_2 p0, java.lang.Throwable p1) {
        return null;
    }
}
