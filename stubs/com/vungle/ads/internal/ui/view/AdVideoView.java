// Stand-in for Vungle SDK: com.vungle.ads.internal.ui.view.AdVideoView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.ui.view;

public class AdVideoView {
    public AdVideoView() {
    }

    public static Object d(com.vungle.ads.internal.ui.view.AdVideoView p0, android.media.MediaPlayer p1) {
        return null;
    }

}
