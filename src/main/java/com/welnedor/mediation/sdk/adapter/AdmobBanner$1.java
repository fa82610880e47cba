package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * The banner load callback of the shrunk build (AdmobBanner is not in the repo). Plain declaration
 * (PROJECT.md convention 3): the task classes name it only in cases that no built code constructs,
 * so the entry points do nothing.
 */
class AdmobBanner$1 {
    static void dispatchAdFailedToLoad(AdmobBanner$1 callback, LoadAdError error) {
    }

    static void dispatchAdLoaded(AdmobBanner$1 callback, BannerAd ad) {
    }
}
