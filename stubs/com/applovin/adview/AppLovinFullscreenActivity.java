// Stand-in for AppLovin SDK: com.applovin.adview.AppLovinFullscreenActivity, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public AppLovinFullscreenActivity() {
    }

    public static Object b(com.applovin.adview.AppLovinFullscreenActivity p0, Object p1) {
        return null;
    }

}
