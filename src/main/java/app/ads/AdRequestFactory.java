/*
 * Builds an interstitial me2 value from an AdRequest through the shared x80 component.
 */
package app.ads;

import dramerex.aq0;
import dramerex.cb0;
import dramerex.ij2;
import dramerex.me2;
import dramerex.x80;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class AdRequestFactory {
    public static me2 buildInterstitial(AdRequest adRequest) {
        // Touches UploadPackage.INSTANCE before reading aq0.c.
        UploadPackage.INSTANCE.getClass();
        x80 component = ((x80) (UploadPackage) aq0.c.getValue()).c;
        // Throws a NullPointerException here on a null request, before any object is built.
        adRequest.getClass();
        // The request is passed twice, with the INTERSTITIAL format and both flags set to false.
        // The result is whatever the cb0 instance's i field yields, cast to me2.
        return (me2) new cb0(component, adRequest, adRequest, ij2.INTERSTITIAL, Boolean.FALSE, Boolean.FALSE).i.get();
    }
}
