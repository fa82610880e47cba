// Stand-in for Mintegral SDK: com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentRelativeLayout {
    public ComponentRelativeLayout() {
    }

    public static Object a(com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout p0, android.view.View p1) {
        return null;
    }

}
