// Stand-in for Mintegral SDK: com.mbridge.msdk.config.activity.backdispatcher.b_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.activity.backdispatcher;

public interface b_2 {
    void a();
}
