// Stand-in for Facebook Audience Network (com.facebook.ads) AdSettings.
package com.facebook.ads;

import android.content.Context;

/**
 * All three calls do nothing here, unlike the SDK.
 */
public final class AdSettings {
    private AdSettings() {
    }

    public static void turnOnSDKDebugger(Context context) {
    }

    public static void addTestDevice(String deviceIdHash) {
    }

    public static void setDataProcessingOptions(String[] options) {
    }
}
