/*
 * Parser that decodes a Span.TimeEvent by passing the coded input stream and extension registry to
 * its constructor.
 */
package io.opencensus.proto.trace.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class s_2 extends AbstractParser
{

    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        return new Span.TimeEvent(input, extensionRegistry);
    }
}
