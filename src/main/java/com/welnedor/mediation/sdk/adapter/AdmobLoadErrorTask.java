/*
 * Deferred action chosen by kind: 0 gives an AdapterInitCallback to
 * AdmobAdapter.notifyInitCallback, and any other kind passes a LoadAdError to
 * AdmobRewardVideo$2.dispatchFailedToLoad.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.welnedor.mediation.sdk.distribution.AdapterInitCallback;

public final class AdmobLoadErrorTask implements Runnable {
    @Override
    public final void run() {
        Object owner = this.owner;
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                AdmobAdapter.notifyInitCallback((AdmobAdapter) owner, (AdapterInitCallback) payload);
                return;
            default:
                AdmobRewardVideo$2.dispatchFailedToLoad((AdmobRewardVideo$2) owner, (LoadAdError) payload);
                return;
        }
    }

    /**
     * Owner and payload are kept as Object and cast only in run, so a wrong pairing with kind
     * surfaces there as ClassCastException.
     */
    public AdmobLoadErrorTask(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public final int kind;
    public final Object owner;
    public final Object payload;
}
