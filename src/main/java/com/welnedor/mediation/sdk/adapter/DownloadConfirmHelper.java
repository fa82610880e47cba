package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Download confirmation for GDT ads that install an app: TencentAdapter hands one listener per
 * show to the SDK, bound to the activity the ad is shown on. The GDT SDK is a stand-in here that
 * fills no ad, so it never asks for a confirmation.
 */
final class DownloadConfirmHelper {
    private DownloadConfirmHelper() {
    }

    static final class OnDownloadConfirmListener extends DownloadConfirmListener {
        final Activity activity;

        OnDownloadConfirmListener(Activity activity) {
            this.activity = activity;
        }
    }
}
