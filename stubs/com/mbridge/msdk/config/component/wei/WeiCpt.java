// Stand-in for Mintegral SDK: com.mbridge.msdk.config.component.wei.WeiCpt, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.component.wei;

public class WeiCpt {
    public WeiCpt() {
    }

    public static Object g(com.mbridge.msdk.config.component.wei.WeiCpt p0, Object p1) {
        return null;
    }

}
