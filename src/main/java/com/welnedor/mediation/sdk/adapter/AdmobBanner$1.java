/*
 * The SDK calls this callback for one AdmobBanner. Each result is wrapped in a task and passed to
 * owner.runOnMainThread. The static dispatch methods then apply it on the main thread: a load sets
 * state 2, and a failure sets state 4.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.welnedor.mediation.sdk.distribution.MadsLog;

/**
 * The banner's load callback: the result is handed to the main thread by the task classes (kind 0) and applied to
 * the adapter there.
 */
class AdmobBanner$1 implements AdLoadCallback<BannerAd> {
    final AdmobBanner owner;

    AdmobBanner$1(AdmobBanner owner) {
        this.owner = owner;
    }

    /**
     * A null error is reported as code -1 with an empty message.
     */
    static void dispatchAdFailedToLoad(AdmobBanner$1 callback, LoadAdError error) {
        AdmobBanner owner = callback.owner;
        String message = owner.getLoadErrorMessage(error);
        MadsLog.error("adapter<%s, %s> load failure: %s", owner.name, owner.type, message);
        owner.setStateWithDebug(4);
        owner.onLoadFailure(owner.getLoadErrorCode(error), message);
    }

    static void dispatchAdLoaded(AdmobBanner$1 callback, BannerAd ad) {
        AdmobBanner owner = callback.owner;
        // bannerAd is stored before onLoadSuccess, so a show called from that success finds the
        // banner.
        owner.bannerAd = ad;
        owner.setStateWithDebug(2);
        owner.onLoadSuccess();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.runOnMainThread(new BannerNativeLoadErrorTask(this, loadAdError, 0));
    }

    @Override
    public void onAdLoaded(BannerAd ad) {
        owner.runOnMainThread(new BannerNativeFullScreenErrorTask(0, this, ad));
    }
}
