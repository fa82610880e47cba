// Stand-in for the AppLovin adapter of Google Mobile Ads mediation: com.google.ads.mediation.applovin.AppLovinWaterfallAppOpenAd,
// with the shrunk build's name (a) for what runs once the SDK is initialised. No ad is loaded.
package com.google.ads.mediation.applovin;

public class AppLovinWaterfallAppOpenAd {
    public static void a(AppLovinWaterfallAppOpenAd ad, String zoneId) {
    }
}
