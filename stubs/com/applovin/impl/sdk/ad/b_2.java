// Stand-in for AppLovin SDK: com.applovin.impl.sdk.ad.b_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.sdk.ad;

public class b_2 {
    public b_2() {
    }

    public static Object C(Object p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

    public static Object u(com.applovin.impl.sdk.ad.b_2 p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

    public static Object A(com.applovin.impl.sdk.ad.b_2 p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

    public static Object x(com.applovin.impl.sdk.ad.b_2 p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

    public static Object q(com.applovin.impl.sdk.ad.b_2 p0, org.json.JSONArray p1) {
        return null;
    }
}
