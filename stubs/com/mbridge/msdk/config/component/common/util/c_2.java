// Stand-in for Mintegral SDK: com.mbridge.msdk.config.component.common.util.c_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.component.common.util;

public class c_2 {
    public c_2() {
    }

    public static void c(java.lang.String p0, java.lang.String p1) {
    }
}
