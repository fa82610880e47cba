// Stand-in for Vungle SDK: com.vungle.ads.internal.util.c0_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.util;

public class c0_2 {
    public c0_2() {
    }

    public static Object a(Object p0) {
        return null;
    }

}
