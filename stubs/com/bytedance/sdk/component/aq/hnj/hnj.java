// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.component.aq.hnj.hnj, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.component.aq.hnj;

public class hnj {
    public hnj() {
    }

    public static hnj hnj() {
        return null;
    }

    /** Quits the given worker handler's thread. */
    public void hnj(com.bytedance.sdk.component.utils.xyo handler) {
    }

}
