// Stand-in for Mintegral SDK: com.mbridge.msdk.config.component.vc.VCCpt, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.component.vc;

public class VCCpt {
    public VCCpt() {
    }

    public static Object g(com.mbridge.msdk.config.component.vc.VCCpt p0) {
        return null;
    }

}
