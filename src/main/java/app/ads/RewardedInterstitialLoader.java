/*
 * Builds a rewarded interstitial request from a shared lazily created package and returns the if2
 * produced by the request handler.
 */
package app.ads;

import dramerex.aq0;
import dramerex.ib0;
import dramerex.if2;
import dramerex.ij2;
import dramerex.x80;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class RewardedInterstitialLoader {

    /** Builds a rewarded interstitial request handler and returns its result. */
    public static if2 loadRewardedInterstitial(AdRequest adRequest) {
        UploadPackage.Companion.getClass();
        // The lazy value is created on first access and shared. Its c field supplies the x80 that
        // the request handler needs.
        x80 uploadPackage = ((x80) (UploadPackage) aq0.c.getValue()).c;
        // Throws NullPointerException right away for a null request, before any handler is built.
        adRequest.getClass();
        // The request is passed twice, with two false flags, and the value from the handler's i
        // field is cast to if2.
        return (if2) new ib0(uploadPackage, adRequest, adRequest, ij2.REWARDED_INTERSTITIAL, Boolean.FALSE, Boolean.FALSE).i.get();
    }
}
