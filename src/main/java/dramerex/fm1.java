package dramerex;

import android.os.Bundle;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Native ad data built by alts.endpoint.AdsUtils.convertNativeAd: a kind, b format, d text
 * assets by key, f main image, g icon, k star rating, m video controller, r extras, s metadata,
 * t response info, u AdChoices placement.
 */
public final class fm1 {
    public int a;
    public dm1 b;
    public final Map<String, String> d = new HashMap<>();
    public c91 f;
    public c91 g;
    public Double k;
    public v23 m;
    public Bundle r;
    public Bundle s;
    public ResponseInfo t;
    public AdChoicesPlacement u;
}
