// Stand-in for Facebook Audience Network SDK: com.facebook.ads.AdOptionsView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.facebook.ads;

public class AdOptionsView extends android.widget.LinearLayout {
    public AdOptionsView(android.content.Context context) {
        super(context);
    }

    public AdOptionsView(android.content.Context p0, com.facebook.ads.NativeAd p1, com.facebook.ads.NativeAdLayout p2) {
        super(p0);
    }

}
