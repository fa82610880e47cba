// Stand-in for Mintegral SDK: com.mbridge.msdk.config.component.base.b_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.component.base;

public class b_2 {
    public b_2() {
    }

}
