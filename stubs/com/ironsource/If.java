// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.If, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class If {
    public If() {
    }

    public static Object d(com.ironsource.mediationsdk.testSuite.TestSuiteActivity p0, com.unity3d.mediation.banner.LevelPlayBannerAdView p1) {
        return null;
    }

}
