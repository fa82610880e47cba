// Stand-in for Vungle SDK: com.vungle.ads.internal.VungleInitializer, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal;

public class VungleInitializer {
    public VungleInitializer() {
    }

    public static Object a(com.vungle.ads.internal.VungleInitializer p0) {
        return null;
    }

}
