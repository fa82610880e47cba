// Stand-in for Google Mobile Ads next-gen SDK: com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdChoicesPlacement {
    public AdChoicesPlacement() {
    }

    public static Object BOTTOM_LEFT;

    public static Object BOTTOM_RIGHT;

    public static Object TOP_LEFT;

    public static Object TOP_RIGHT;

    public static Object values() {
        return null;
    }

}
