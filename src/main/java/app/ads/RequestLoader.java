package app.ads;

import dramerex.bg2;
import dramerex.d11;
import dramerex.ha1;
import dramerex.hf2;
import dramerex.ij2;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

/**
 * Loads ad-related data, one method per request kind. There are nine methods, none with a default,
 * and each returns Object so implementers choose the result form.
 */
public interface RequestLoader {
    Object loadAd(AdRequest req);

    Object loadConfig(d11 req);

    Object loadCustomData(ha1 req);

    Object loadFlag(boolean req);

    Object loadFormat(ij2 req);

    Object loadOptions(dramerex.j6_2 req);

    Object loadPayload(hf2 req);

    Object loadSignals(bg2 req);

    Object setFlag(boolean req);
}
