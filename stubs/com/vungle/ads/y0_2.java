// Stand-in for Vungle SDK: com.vungle.ads.y0_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads;

public class y0_2 {
    public y0_2() {
    }

}
