// Stand-in for AppLovin SDK: com.applovin.impl.mediation.ads.MaxFullscreenAdImpl, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public MaxFullscreenAdImpl() {
    }

    public static Object d(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, java.lang.String p1) {
        return null;
    }

    public static Object l(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0) {
        return null;
    }

    public static Object m(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, java.lang.String p1) {
        return null;
    }

    public static Object n(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0) {
        return null;
    }

    public static Object o(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, java.lang.Long p1) {
        return null;
    }

    public static Object r(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl p0, java.lang.String p1) {
        return null;
    }

    public static class b_2 {
        public static void d(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2 p0, com.applovin.mediation.MaxAd p1) {
        }

        public b_2() {
        }

        public static void b(com.applovin.impl.mediation.ads.MaxFullscreenAdImpl.b_2 p0, com.applovin.impl.e3_2 p1, com.applovin.mediation.MaxAd p2) {
        }

        public static Object d() {
            return null;
        }

    }

}
