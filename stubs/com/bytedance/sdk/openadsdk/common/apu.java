// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.openadsdk.common.apu, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.openadsdk.common;

public class apu {
    public apu() {
    }

    public static Object b(com.bytedance.sdk.openadsdk.common.apu p0, Object p1) {
        return null;
    }

    public static Object f(com.bytedance.sdk.openadsdk.common.apu p0, Object p1) {
        return null;
    }

}
