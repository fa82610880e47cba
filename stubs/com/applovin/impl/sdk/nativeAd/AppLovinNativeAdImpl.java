// Stand-in for AppLovin SDK: com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
    public AppLovinNativeAdImpl() {
    }

    public static Object b(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

    public static Object c(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

    public static Object e(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

    public static Object f(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

    public static Object g(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

    public static Object q(Object p0, com.applovin.impl.j5_2 p1) {
        return null;
    }

}
