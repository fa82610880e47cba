// Stand-in for Vungle SDK: com.vungle.ads.internal.ui.view.VideoContentView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.ui.view;

public class VideoContentView {
    public VideoContentView() {
    }

    public static Object b(com.vungle.ads.internal.ui.view.VideoContentView p0, float p1, float p2) {
        return null;
    }

}
