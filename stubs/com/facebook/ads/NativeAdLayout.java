// Stand-in for Facebook Audience Network SDK: com.facebook.ads.NativeAdLayout, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.facebook.ads;

public class NativeAdLayout extends android.widget.FrameLayout {
    public NativeAdLayout(android.content.Context context) {
        super(context);
    }

}
