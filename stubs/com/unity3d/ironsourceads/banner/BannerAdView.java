// Stand-in for ironSource / Unity LevelPlay SDK: com.unity3d.ironsourceads.banner.BannerAdView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.unity3d.ironsourceads.banner;

public class BannerAdView {
    public BannerAdView() {
    }

}
