/*
 * Parses wire bytes into a GrpcHealthCheck through a fresh builder, with no initialization check.
 * Any read failure is turned into an InvalidProtocolBufferException that carries the fields read
 * so far.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses {@code HealthCheck.GrpcHealthCheck} messages; parse errors carry the partly read message.
 */
@SuppressWarnings({"unused", "unchecked", "deprecation"})
public final class GrpcHealthCheckParser
        extends AbstractParser {
    // Each call uses its own builder, so the parser keeps no state between calls.
    @Override
    public final Object parsePartialFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        GrpcHealthCheckBuilder builder = HealthCheck.GrpcHealthCheck.newBuilder();
        try {
            builder.readFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // InvalidProtocolBufferException extends IOException, so it is caught first to avoid
            // being wrapped a second time by the last clause.
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                    .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            // Any other IOException is wrapped, so callers see a single exception type that still
            // holds the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }

}
