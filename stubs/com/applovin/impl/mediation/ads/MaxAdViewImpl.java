// Stand-in for AppLovin SDK: com.applovin.impl.mediation.ads.MaxAdViewImpl, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public MaxAdViewImpl() {
    }

    public static void c(com.applovin.impl.mediation.ads.MaxAdViewImpl p0, com.applovin.impl.d3_2 p1) {
    }

    public static Object d(com.applovin.impl.mediation.ads.MaxAdViewImpl p0, com.applovin.impl.d3_2 p1) {
        return null;
    }

    public static Object m(com.applovin.impl.mediation.ads.MaxAdViewImpl p0) {
        return null;
    }

    public static void l(com.applovin.impl.mediation.ads.MaxAdViewImpl p0, com.applovin.impl.mediation.ads.a_2.a_3 p1, com.applovin.impl.i_2 p2) {
    }

}
