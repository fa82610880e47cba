// Stand-in for Vungle SDK: com.vungle.mediation.VungleInterstitialAdapter, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.mediation;

public class VungleInterstitialAdapter {
    public VungleInterstitialAdapter() {
    }

    public static Object i(com.vungle.mediation.VungleInterstitialAdapter p0) {
        return null;
    }

    public static Object j(com.vungle.mediation.VungleInterstitialAdapter p0) {
        return null;
    }

}
