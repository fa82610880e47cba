// Stand-in for Vungle SDK: com.vungle.ads.internal.util.n_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.util;

public class n_2 {
    public n_2() {
    }

}
