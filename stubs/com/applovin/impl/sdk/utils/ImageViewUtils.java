// Stand-in for AppLovin SDK: com.applovin.impl.sdk.utils.ImageViewUtils, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public ImageViewUtils() {
    }

    public static Object b(android.net.Uri p0, android.widget.ImageView p1) {
        return null;
    }

    public static Object e(Object p0, Object p1) {
        return null;
    }

    public static Object f(android.net.Uri p0, Object p1) {
        return null;
    }

    public static void f(android.net.Uri p0, android.widget.ImageView p1) {
    }
}
