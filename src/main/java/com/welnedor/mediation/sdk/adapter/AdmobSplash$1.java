package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

/**
 * The app-open load callback of the shrunk build; AdmobSplash posts its own lambdas instead. Plain
 * declaration (PROJECT.md convention 3): the task classes name it only in cases that no built code
 * constructs, so the entry points do nothing.
 */
class AdmobSplash$1 {
    static void dispatchLoaded(AdmobSplash$1 callback, AppOpenAd ad) {
    }

    static void dispatchFailedToLoad(AdmobSplash$1 callback, LoadAdError error) {
    }
}
