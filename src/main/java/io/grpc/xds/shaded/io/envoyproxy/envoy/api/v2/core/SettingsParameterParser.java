/*
 * Parses wire bytes into an Http2ProtocolOptions.SettingsParameter through a fresh builder's
 * readFrom, with no initialization check. Failures become an InvalidProtocolBufferException
 * carrying what was read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses {@code Http2ProtocolOptions.SettingsParameter} messages; parse errors carry the partly read message.
 */
@SuppressWarnings({"unused", "unchecked", "deprecation"})
public final class SettingsParameterParser
        extends AbstractParser {
    // Each call uses its own builder, so the parser keeps no state between calls.
    @Override
    public final Object parsePartialFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        SettingsParameterBuilder builder = Http2ProtocolOptions.SettingsParameter.newBuilder();
        try {
            builder.readFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // InvalidProtocolBufferException extends IOException, so it is caught first to avoid a
            // second wrapping in the last clause.
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                    .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            // Any other IOException is wrapped so callers see one exception type that still
            // carries the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }

}
