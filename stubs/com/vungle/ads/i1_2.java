// Stand-in for Vungle SDK: com.vungle.ads.i1_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads;

public class i1_2 {
    public i1_2() {
    }

    public static Object b(com.vungle.ads.i1_2 p0, Object p1) {
        return null;
    }

}
