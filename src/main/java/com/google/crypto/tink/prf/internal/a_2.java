package com.google.crypto.tink.prf.internal;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.audio4.ItemFilter;
import app.documents.SafDocument;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.internal.AppUtilsKt;

/**
 * Callbacks of this app's build. The variant is read only where a role has more than one action;
 * every other role does a single fixed action.
 */
public final class a_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener, OnApplyWindowInsetsListener, ItemFilter {
    public final int a;

    public a_2(int variant) {
        this.a = variant;
    }

    /**
     * A failed consent update only leaves a log line; consent is asked again on the next start.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("consent", "consent info update failed: " + (formError == null ? null : formError.getMessage()));
    }

    /**
     * The guide draws behind the system bars, so its root view is padded by them. The insets are
     * passed on unconsumed.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    /**
     * Migration of the recorder folder: readable audio files pass.
     */
    @Override
    public final boolean accept(SafDocument document) {
        return document.canRead() && AppUtilsKt.isAudioFile(document.getDisplayName());
    }
}
