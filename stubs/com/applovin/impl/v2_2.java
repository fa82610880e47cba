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

    public static void n(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener p0, com.applovin.impl.sdk.nativeAd.AppLovinNativeAd p1) {
    }

    public static void L(com.applovin.sdk.AppLovinBidTokenCollectionListener p0, String p1) {
    }

    public static void N(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener p0, com.applovin.impl.sdk.AppLovinError p1) {
    }
}
