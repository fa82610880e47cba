/*
 * Deferred load-failure delivery: kind 0 sends the LoadAdError to
 * AdmobBanner$1.dispatchAdFailedToLoad, and any other kind sends it to
 * AdmobNativeLoadCallback.notifyLoadFailed.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class BannerNativeLoadErrorTask implements Runnable {
    @Override
    public final void run() {
        // Only the owner needs a cast; the error is already typed, so both branches pass it
        // through unchanged.
        LoadAdError loadAdError = this.error;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                AdmobBanner$1.dispatchAdFailedToLoad((AdmobBanner$1) owner, loadAdError);
                return;
            default:
                AdmobNativeLoadCallback.notifyLoadFailed((AdmobNativeLoadCallback) owner, loadAdError);
                return;
        }
    }

    public BannerNativeLoadErrorTask(Object owner, LoadAdError error, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.error = error;
    }

    public final int kind;
    public final Object owner;
    public final LoadAdError error;
}
