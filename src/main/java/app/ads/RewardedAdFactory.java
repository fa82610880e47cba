/*
 * Builds a rewarded-format ib0 from an AdRequest and returns the if2 obtained from its field i.
 */
package app.ads;

import dramerex.aq0;
import dramerex.ib0;
import dramerex.if2;
import dramerex.ij2;
import dramerex.x80;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class RewardedAdFactory {
    public static if2 createRewardedAd(AdRequest adRequest) {
        UploadPackage.INSTANCE.getClass();
        // The config is read from the value held by aq0.c, cast through UploadPackage to x80.
        x80 config = ((x80) (UploadPackage) aq0.c.getValue()).c;
        adRequest.getClass();
        ij2 format = ij2.REWARDED;
        Boolean disabled;
        Boolean disabledAgain = disabled = Boolean.FALSE;
        // The same request fills two argument slots, and both Boolean flags are FALSE.
        return (if2) new ib0(config, adRequest, adRequest, format, disabled, disabledAgain).i.get();
    }
}
