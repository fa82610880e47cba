// Stand-in for Facebook Audience Network SDK: com.facebook.ads.MediaView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.facebook.ads;

public class MediaView extends android.widget.RelativeLayout {
    public MediaView(android.content.Context context) {
        super(context);
    }

}
