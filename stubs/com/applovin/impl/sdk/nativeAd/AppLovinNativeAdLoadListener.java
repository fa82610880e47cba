// Stand-in for AppLovin SDK: com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdLoadListener {
    public AppLovinNativeAdLoadListener() {
    }

}
