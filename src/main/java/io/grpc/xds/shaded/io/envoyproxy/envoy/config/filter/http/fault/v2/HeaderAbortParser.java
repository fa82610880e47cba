/*
 * Parses HeaderAbort messages by reading the stream into a fresh HeaderAbortBuilder and returning
 * buildPartial's result without an initialization check. On failure it attaches the partly built
 * message to the thrown InvalidProtocolBufferException, first converting uninitialized-message
 * errors and plain IO errors into that type.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.http.fault.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@link FaultAbort.HeaderAbort} messages.
 */
public final class HeaderAbortParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
    {
        HeaderAbortBuilder headerAbortBuilder = FaultAbort.HeaderAbort.newBuilder();
        try {
            headerAbortBuilder.mergeFromStream(codedInputStream, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // This catch must come before the IOException clause, because
            // InvalidProtocolBufferException extends IOException.
            throw e.setUnfinishedMessage(headerAbortBuilder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(headerAbortBuilder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(headerAbortBuilder.buildPartial());
        }
        return headerAbortBuilder.buildPartial();
    }
}
