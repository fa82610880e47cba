// Stand-in for Google Mobile Ads next-gen SDK: com.google.android.libraries.ads.mobile.sdk.common.AdFormat, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdFormat {
    public AdFormat() {
    }

    public static Object APP_OPEN_AD;

    public static Object BANNER;

    public static Object ICON;

    public static Object INTERSTITIAL;

    public static Object NATIVE;

    public static Object REWARDED;

    public static Object REWARDED_INTERSTITIAL;

    public static Object values() {
        return null;
    }

}
