// Stand-in for Mintegral SDK: com.mbridge.msdk.config.dynamic.baseview.ComponentButton, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentButton {
    public ComponentButton() {
    }

    public static Object a(com.mbridge.msdk.config.dynamic.baseview.ComponentButton p0, Object p1) {
        return null;
    }

}
