// Stand-in for Google Mobile Ads next-gen SDK: com.google.android.libraries.ads.mobile.sdk.common.Image, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.libraries.ads.mobile.sdk.common;

public class Image {
    public Image() {
    }

    public android.graphics.drawable.Drawable getDrawable() {
        return null;
    }

}
