// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.component.hn.hnj.hn_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.component.hn.hnj;

public class hn_2 {
    public hn_2() {
    }

}
