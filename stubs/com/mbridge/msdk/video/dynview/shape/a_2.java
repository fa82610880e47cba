// Stand-in for Mintegral SDK: com.mbridge.msdk.video.dynview.shape.a_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.video.dynview.shape;

public class a_2 {
    public a_2() {
    }

}
