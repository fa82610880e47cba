// Stand-in for AppLovin SDK: com.applovin.impl.v2_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl;

public class v2_2 {
    public v2_2() {
    }

    public static Object J(com.applovin.adview.AppLovinAdViewEventListener p0, com.applovin.sdk.AppLovinAd p1, com.applovin.adview.AppLovinAdView p2) {
        return null;
    }

    public static Object N() {
        return null;
    }

    public static Object O(com.applovin.sdk.AppLovinAdDisplayListener p0, com.applovin.sdk.AppLovinAd p1) {
        return null;
    }

    public static Object l(com.applovin.sdk.AppLovinAdClickListener p0, com.applovin.sdk.AppLovinAd p1) {
        return null;
    }

    public static Object w(com.applovin.sdk.AppLovinAdDisplayListener p0, com.applovin.sdk.AppLovinAd p1) {
        return null;
    }

}
