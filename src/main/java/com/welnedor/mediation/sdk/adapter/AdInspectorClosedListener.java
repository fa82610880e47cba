/*
 * Forwards each ad inspector close event, with the AdInspectorError it carries, to the static
 * AdInspectorLauncher.onInspectorClosed; the listener holds no state.
 */
package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;
import com.google.android.libraries.ads.mobile.sdk.common.OnAdInspectorClosedListener;

public final class AdInspectorClosedListener implements OnAdInspectorClosedListener {
    @Override
    public final void onAdInspectorClosed(AdInspectorError adInspectorError) {
        AdInspectorLauncher.onInspectorClosed(adInspectorError);
    }
}
