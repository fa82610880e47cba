package com.mbridge.msdk.config.component.common.metrics;

import androidx.datastore.preferences.protobuf.e3_2;

import app.audio4.ItemFilter;
import app.documents.SafDocument;
import app.poll.config.StringSupplier;

import com.solvavan.superrecorder.App;

/**
 * Two single-action callbacks of this app's build: the id the AI summary metrics go under, and
 * the filter that picks the old database files when a backup folder is imported.
 */
public final class c_2 implements StringSupplier, ItemFilter {
    /** This device's id. */
    @Override
    public final String get() {
        return e3_2.r(App.appContext);
    }

    /** Readable files of the old database (super_recorder.db and its journal files) pass. */
    @Override
    public final boolean accept(SafDocument document) {
        String name = document.getDisplayName();
        return document.canRead() && name != null && name.startsWith("super_recorder.db");
    }
}
