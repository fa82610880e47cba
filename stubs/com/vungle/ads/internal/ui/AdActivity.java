// Stand-in for Vungle SDK: com.vungle.ads.internal.ui.AdActivity, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.ui;

public class AdActivity {
    public AdActivity() {
    }

    public static androidx.core.view.WindowInsetsCompat a(com.vungle.ads.internal.ui.AdActivity p0, android.view.View p1, androidx.core.view.WindowInsetsCompat p2) {
        return null;
    }

}
