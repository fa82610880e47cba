/*
 * Ads SDK listener for the ad inspector closing, which passes the AdInspectorError it is given on
 * close, unchanged, to the static c21.a.
 */
package app.ads;

import dramerex.c21;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class InspectorCloseListener implements OnAdInspectorClosedListener {
    @Override // com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        c21.a(adInspectorError);
    }
}
