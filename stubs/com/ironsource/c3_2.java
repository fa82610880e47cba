// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.c3_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class c3_2 {
    public c3_2() {
    }

    public static Object c(com.unity3d.ironsourceads.banner.BannerAdView p0, com.ironsource.c3_2 p1) {
        return null;
    }

}
