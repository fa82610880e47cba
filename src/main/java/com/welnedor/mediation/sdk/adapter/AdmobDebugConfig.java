package com.welnedor.mediation.sdk.adapter;

/** Whether the AdMob adapters run in debug (test) mode; the SDK start turns it off. */
public final class AdmobDebugConfig {
    public static volatile boolean enabled;

    private AdmobDebugConfig() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
