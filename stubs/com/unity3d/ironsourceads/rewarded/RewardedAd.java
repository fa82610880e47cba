// Stand-in for ironSource / Unity LevelPlay SDK: com.unity3d.ironsourceads.rewarded.RewardedAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.unity3d.ironsourceads.rewarded;

public class RewardedAd {
    public RewardedAd() {
    }

}
