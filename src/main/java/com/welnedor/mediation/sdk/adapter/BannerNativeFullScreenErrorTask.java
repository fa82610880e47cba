/*
 * Deferred action chosen by kind: 0 delivers a BannerAd to AdmobBanner$1.dispatchAdLoaded, and any
 * other kind delivers a FullScreenContentError to AdmobNativeEventCallback.notifyShowFailed.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

public final class BannerNativeFullScreenErrorTask implements Runnable {
    @Override
    public final void run() {
        Object owner = this.owner;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                AdmobBanner$1.dispatchAdLoaded((AdmobBanner$1) owner, (BannerAd) payload);
                return;
            default:
                AdmobNativeEventCallback.notifyShowFailed((AdmobNativeEventCallback) owner, (FullScreenContentError) payload);
                return;
        }
    }

    /**
     * Owner and payload are stored untyped, so the caller must supply the pair that matches kind;
     * a mismatch fails with ClassCastException when run, not here.
     */
    public BannerNativeFullScreenErrorTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public final int kind;
    public final Object owner;
    public final Object payload;
}
