// Stand-in for Google Mobile Ads next-gen SDK: com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.libraries.ads.mobile.sdk.appopen;

public interface AppOpenAdEventCallback extends com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback {
    default void onAdClicked() {
    }

    default void onAdDismissedFullScreenContent() {
    }

    default void onAdFailedToShowFullScreenContent(com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError p0) {
    }

    default void onAdImpression() {
    }

    default void onAdShowedFullScreenContent() {
    }
}
