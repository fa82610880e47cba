// Stand-in for Vungle SDK: com.vungle.ads.internal.executor.l_2, a class of the shrunk build that the
// code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.executor;

public class l_2 {
    public static void d(l_2 p0) {
    }
}
