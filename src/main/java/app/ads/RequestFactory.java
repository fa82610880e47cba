/*
 * Declares five ways to create an Object: from a boolean flag, from an ij2 format, from a boolean
 * state, from an AdRequest, or from a BaseRequest.
 */
package app.ads;

import dramerex.ij2;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public interface RequestFactory {
    Object createForFlag(boolean enabled);

    Object createForFormat(ij2 format);

    Object createForState(boolean enabled);

    Object createFromAd(AdRequest adRequest);

    Object createFromBase(BaseRequest baseRequest);
}
