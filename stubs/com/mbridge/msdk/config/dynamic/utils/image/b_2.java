// Stand-in for Mintegral SDK: com.mbridge.msdk.config.dynamic.utils.image.b_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.mbridge.msdk.config.dynamic.utils.image;

public class b_2 {
    public b_2() {
    }

    public static Object f(android.graphics.Bitmap p0, android.widget.ImageView p1) {
        return null;
    }

    public static void j(android.widget.ImageView p0, com.mbridge.msdk.video.dynview.shape.a_2 p1) {
    }

    public static void e(android.graphics.Bitmap p0, android.widget.ImageView p1) {
    }

    public static Object i(android.graphics.Bitmap[] p0, android.widget.ImageView p1) {
        return null;
    }
}
