// Stand-in for Vungle SDK: com.vungle.ads.internal.VungleInternal, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal;

public class VungleInternal {
    public VungleInternal() {
    }

    public static Object a(com.vungle.ads.r0_2 p0, Object p1) {
        return null;
    }
}
