package com.welnedor.mediation.sdk.adapter;

import com.google.android.libraries.ads.mobile.sdk.common.AdInspectorError;

/**
 * Opens the ad network's inspector (the about screen's debug button). The Google Mobile Ads SDK is
 * a stand-in here with no inspector, so nothing opens: null tells the caller the feature is not
 * supported.
 */
public final class AdInspectorLauncher {
    private AdInspectorLauncher() {
    }

    /** An error message to show, or null when no inspector could be opened. */
    public static String openAdInspector() {
        return null;
    }

    /** The inspector was closed, with the error it reported, if any. */
    public static void onInspectorClosed(AdInspectorError error) {
    }
}
