/*
 * Export targets for transcription text, each pairing a string resource id for its display label
 * with an optional dot-prefixed extension and a MIME type. at looks a format up by ordinal, and
 * fromName by case-insensitive name; both return null when nothing matches. labels builds display
 * strings in declaration order, so index i pairs with at(i). label resolves through
 * App.appContext, which must already be set when it is called.
 */
package com.solvavan.superrecorder.helper.stt.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvavan.superrecorder.App;

import java.util.Locale;

import app.audio4.ExportTarget;

/**
 * Preset output formats for sharing transcription results:
 * label, file extension and MIME.
 */
public enum SttShareFormat implements ExportTarget {
    /**
     * PLAIN_TEXT has no extension, so dotSuffix returns null for it alone.
     */
    PLAIN_TEXT(2131952549, (String) null, "text/plain"),
    TXT(2131951925, ".txt", "text/*"),
    LRC(2131951921, ".lrc", "text/*"),
    SRT(2131951924, ".srt", "text/*"),
    WORD(2131951926, ".docx",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    PDF(2131951923, ".pdf", "application/pdf"),
    MARKDOWN(2131951922, ".md", "text/markdown");

    public final int labelResId;
    @Nullable
    public final String extension;
    @NonNull
    public final String mimeType;

    SttShareFormat(int labelResId, @Nullable String extension, @NonNull String mimeType) {
        this.labelResId = labelResId;
        this.extension = extension;
        this.mimeType = mimeType;
    }

    @Override
    public String analyticsName() {
        // The ENGLISH locale keeps names like MARKDOWN as markdown whatever the device locale.
        return name().toLowerCase(java.util.Locale.ENGLISH);
    }

    public String label() {
        return App.appContext.getString(labelResId);
    }

    @Nullable
    public String dotSuffix() {
        return extension;
    }

    @NonNull
    public String mime() {
        return mimeType;
    }

    @Override
    public boolean isDocument() {
        // TXT, LRC, SRT and PLAIN_TEXT are not documents, even though they produce text output.
        return this == WORD || this == PDF || this == MARKDOWN;
    }

    public boolean needsUiThread() {
        return this == PDF;
    }

    @Nullable
    public static SttShareFormat at(int ordinal) {
        SttShareFormat[] values = SttShareFormat.values();
        // Out-of-range ordinals, such as -1 or 7 with seven constants, give null rather than
        // throwing.
        if (ordinal < 0 || ordinal >= values.length) {
            return null;
        }
        return values[ordinal];
    }

    @Nullable
    public static SttShareFormat fromName(@Nullable String name) {
        if (name == null) {
            return null;
        }
        for (SttShareFormat v : SttShareFormat.values()) {
            // Case is ignored, so "srt" or "Srt" both match SRT.
            if (v.name().equalsIgnoreCase(name)) {
                return v;
            }
        }
        return null;
    }

    public static String[] labels() {
        SttShareFormat[] values = SttShareFormat.values();
        String[] out = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each call resolves the strings again from resources, so they follow the current app
            // locale.
            out[i] = values[i].label();
        }
        return out;
    }
}
