/*
 * Holds an AdEventCallback and a kind so an impression or show notification is forwarded to a
 * static dispatcher when run.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

/**
 * Kind 0 dispatches an impression to AdmobBanner$1$1, and every other value a show to
 * AdmobNativeEventCallback.
 */
public final class BannerNativeEventTask implements Runnable {
    @Override
    public final void run() {
        // The owner must be the class its kind's branch casts to, or run throws
        // ClassCastException.
        AdEventCallback adEventCallback = this.owner;
        switch (this.kind) {
            case 0:
                AdmobBanner$1$1.dispatchImpression((AdmobBanner$1$1) adEventCallback);
                return;
            default:
                AdmobNativeEventCallback.notifyShown((AdmobNativeEventCallback) adEventCallback);
                return;
        }
    }

    public BannerNativeEventTask(AdEventCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final AdEventCallback owner;
}
