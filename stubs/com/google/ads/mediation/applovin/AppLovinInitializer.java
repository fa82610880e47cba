// Stand-in for the AppLovin adapter of Google Mobile Ads mediation: com.google.ads.mediation.applovin.AppLovinInitializer.
// Plain declaration (PROJECT.md convention 3): only the members the code calls.
package com.google.ads.mediation.applovin;

public class AppLovinInitializer {
    public interface OnInitializeSuccessListener {
        void onInitializeSuccess();
    }
}
