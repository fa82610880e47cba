// Stand-in for Vungle SDK: com.vungle.ads.internal.ui.view.h_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.ui.view;

public interface h_2 {
    void onVideoTransformed(float scaleX, float scaleY);
}
