package androidx.media3.common;

import java.util.Collections;
import java.util.List;

import mediaformat.FormatBuilder;

/**
 * The media format of the shrunk build's own extractor and player code (not a media3 class): an
 * immutable copy of a FormatBuilder, read through the field names the code uses.
 */
public final class b_2 {
    /** Id. */
    public final String a;
    /** Language. */
    public final String d;
    /** Selection flags. */
    public final int e;
    /** Sample MIME type. */
    public final String n;
    /** Initialization data, never null. */
    public final List<byte[]> q;
    /** Offset added to sample times, in microseconds. */
    public final long s;
    /** Height, -1 when unknown. */
    public final int u;
    /** Channel count, -1 when unknown. */
    public final int B;
    /** Sample rate, -1 when unknown. */
    public final int C;
    /** Accessibility channel, -1 when unknown. */
    public final int G;

    public b_2(FormatBuilder builder) {
        a = builder.id;
        d = builder.language;
        e = builder.selectionFlags;
        n = builder.sampleMimeType;
        q = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        s = builder.timestampOffsetUs;
        u = builder.height;
        B = builder.channelCount;
        C = builder.sampleRate;
        G = builder.accessibilityChannel;
    }

    /** A builder holding this format's values. */
    public FormatBuilder a() {
        FormatBuilder builder = new FormatBuilder();
        builder.id = a;
        builder.language = d;
        builder.selectionFlags = e;
        builder.sampleMimeType = n;
        builder.initializationData = q;
        builder.timestampOffsetUs = s;
        builder.height = u;
        builder.channelCount = B;
        builder.sampleRate = C;
        builder.accessibilityChannel = G;
        return builder;
    }
}
