// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    public AdInfo() {
    }

}
