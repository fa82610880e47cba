/*
 * Parses a HeaderDelay from a CodedInputStream through a fresh builder, turning every failure into
 * InvalidProtocolBufferException.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class HeaderDelayParser extends AbstractParser {
    public HeaderDelayParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        HeaderDelayBuilder builder = FaultDelay.HeaderDelay.newBuilder();
        // Each failure carries the partly built message so callers can see what was read before
        // the error: parse errors keep their type, missing required fields are converted, and
        // other I/O errors are wrapped.
        try {
            builder.mergeFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        // No initialization check is made here, so the result is the partial parse.
        return builder.buildPartial();
    }
}
