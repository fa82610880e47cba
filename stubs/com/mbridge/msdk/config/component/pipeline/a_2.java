// Stand-in for Mintegral SDK: com.mbridge.msdk.config.component.pipeline.a_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.component.pipeline;

public class a_2 {
    public a_2() {
    }

    public static Object a() {
        return null;
    }

    public static Object a(com.mbridge.msdk.config.component.pipeline.a_2 p0, com.mbridge.msdk.config.component.base.b_2 p1) {
        return null;
    }

    public static Object b(com.mbridge.msdk.config.component.pipeline.a_2 p0, Object p1, java.util.Map p2, com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 p3, java.lang.String p4, java.lang.String p5) {
        return null;
    }

}
