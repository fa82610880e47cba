// Stand-in for Mintegral SDK: com.mbridge.msdk.config.component.common.util.d_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.component.common.util;

public class d_2 {
    public d_2() {
    }

    public static void c(String p0, String p1) {
    }

}
