// Stand-in for Pangle SDK (com.bytedance): com.bytedance.sdk.component.utils.xyo, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.bytedance.sdk.component.utils;

public class xyo extends android.os.Handler {
    public xyo() {
    }

}
