// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.component.aq.hnj.hnj, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.component.aq.hnj;

public class hnj {
    public hnj() {
    }

    public static Object hnj() {
        return null;
    }

}
