// Stand-in for Mintegral SDK: com.mbridge.msdk.config.component.style.StyleCpt, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.component.style;

public class StyleCpt {
    public StyleCpt() {
    }

    public static Object g(com.mbridge.msdk.config.component.style.StyleCpt p0) {
        return null;
    }

}
