/*
 * Parses wire bytes into a MetadataCredentialsFromPlugin through a fresh builder, with no
 * initialization check. Any failure becomes an InvalidProtocolBufferException carrying the fields
 * read so far.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parses {@code MetadataCredentialsFromPlugin} messages; parse errors carry the partly read message.
 */
@SuppressWarnings({"unused", "unchecked", "deprecation"})
public final class MetadataCredentialsFromPluginParser
        extends AbstractParser {
    // Each call uses its own builder, so the parser keeps no state between calls.
    @Override
    public final Object parsePartialFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        MetadataCredentialsFromPluginBuilder builder = GrpcService.GoogleGrpc.CallCredentials.MetadataCredentialsFromPlugin.newBuilder();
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
            // Other I/O errors are wrapped so callers see one exception type that still holds the
            // partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }

}
