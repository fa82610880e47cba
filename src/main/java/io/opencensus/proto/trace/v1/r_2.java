/*
 * Maps a wire number to its Span.SpanKind constant through Span.SpanKind.forNumber.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.Internal;

public final class r_2
        implements Internal.EnumLiteMap
{

    public final Internal.EnumLite findValueByNumber(int i)
    {
        return Span.SpanKind.forNumber(i);
    }
}
