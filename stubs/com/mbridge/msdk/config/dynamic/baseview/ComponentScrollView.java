// Stand-in for Mintegral SDK: com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentScrollView {
    public ComponentScrollView() {
    }

    public static Object a(com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView p0, Object p1) {
        return null;
    }

}
