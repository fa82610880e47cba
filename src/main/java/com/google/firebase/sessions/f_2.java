/*
 * Runs one of five small deferred jobs chosen by the stored int: a process-data helper call, a
 * handle for a download's temporary file, a cloud-sync analytics flow, a reset of a saved mode
 * preference, and a descriptor hash.
 */
package com.google.firebase.sessions;

import app.analytics.BqGateway;

import app.net.MainThread;

import descriptors.TypeDescriptor;

import app.upload.FileDownloadTask;

import functions.ResultSupplier;

import generated.EnumValues;

import java.io.File;

import app.adapters.MediaUtils;

import app.media.PrefsStore;

public final class f_2 implements ResultSupplier {
    public final int a;
    public final Object b;

    public f_2(Object payload, int kind) {
        this.a = kind;
        this.b = payload;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return ProcessDataManagerImpl.a((UuidGenerator) obj);
            case 1:
                FileDownloadTask downloadTask = (FileDownloadTask) obj;
                // The temporary file's path comes from B, given the download's target path and the
                // ".tmp" suffix.
                File tempFile = new File(android.support.v4.media.a_2.B(downloadTask.getTargetPath(), ".tmp"));
                return MainThread.fromFile(tempFile);
            case 2:
                // The payload must be a String naming the cloud provider; it goes into the bundle
                // under cloud_provider beside the fixed sync_reason.
                return BqGateway.startFlow(
                        "cloud_sync",
                        "cloud_sync_flow",
                        "settings_cloud_sync",
                        "settings",
                        null,
                        BqGateway.bundleOf(
                                "cloud_provider", (String) obj,
                                "sync_reason", "enable_cloud_sync"));
            case 3:
                // Saving 0 under k_m_s_mode is the whole job; null is returned.
                PrefsStore.getInstance().setIntPref("k_m_s_mode", 0);
                return null;
            default:
                EnumValues serializer = (EnumValues) obj;
                // The descriptor array is read from lazyTypeDescriptors at call time and hashed
                // together with the serializer.
                TypeDescriptor[] provider = (TypeDescriptor[]) serializer.lazyTypeDescriptors.getValue();
                return MediaUtils.descriptorHashCode(serializer, provider);
        }
    }
}
