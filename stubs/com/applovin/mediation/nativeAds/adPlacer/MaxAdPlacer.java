// Stand-in for AppLovin SDK: com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public MaxAdPlacer() {
    }

    public static Object b(com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer p0) {
        return null;
    }

}
