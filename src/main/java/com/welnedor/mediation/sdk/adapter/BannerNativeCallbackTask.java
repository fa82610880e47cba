/*
 * Holds an AdEventCallback and a kind so a click or dismissal can be replayed later through a
 * static dispatcher when the task runs.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;

/**
 * Kind 0 dispatches a click to AdmobBanner$1$1, and every other value a dismissal to
 * AdmobNativeEventCallback.
 */
public final class BannerNativeCallbackTask implements Runnable {
    @Override
    public final void run() {
        // The owner is cast to the class of the chosen branch, so it must match the kind or run
        // throws ClassCastException.
        AdEventCallback adEventCallback = this.owner;
        switch (this.kind) {
            case 0:
                AdmobBanner$1$1.dispatchClick((AdmobBanner$1$1) adEventCallback);
                return;
            default:
                AdmobNativeEventCallback.notifyDismissed((AdmobNativeEventCallback) adEventCallback);
                return;
        }
    }

    public BannerNativeCallbackTask(AdEventCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final AdEventCallback owner;
}
