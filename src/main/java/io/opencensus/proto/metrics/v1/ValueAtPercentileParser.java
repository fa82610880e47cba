/*
 * Parser for ValueAtPercentile: parsePartialFrom delegates to the message's stream-reading
 * constructor, and the AbstractParser base builds its remaining parse methods on top of it.
 */
package io.opencensus.proto.metrics.v1;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class ValueAtPercentileParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        return new SummaryValue.Snapshot.ValueAtPercentile(codedInputStream, extensionRegistryLite);
    }
}
