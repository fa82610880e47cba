// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.ae_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource;

public class ae_2 {
    public ae_2() {
    }

    public static Object b(com.unity3d.ironsourceads.rewarded.RewardedAd p0, com.ironsource.ae_2 p1) {
        return null;
    }

    public static Object c(com.ironsource.ae_2 p0, com.ironsource.mediationsdk.logger.IronSourceError p1) {
        return null;
    }

}
