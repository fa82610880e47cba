/*
 * Parses an HttpConnectionManager.UpgradeConfig from a coded stream. It creates a fresh builder,
 * hands it the stream and registry through the builder's method f, and returns buildPartial
 * without an initialization check. Each failure is converted into an
 * InvalidProtocolBufferException that carries whatever the builder had read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@code HttpConnectionManager.UpgradeConfig} messages.
 */
public final class u_2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        v_2 builder = HttpConnectionManager.UpgradeConfig.newBuilder();
        try {
            builder.f(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching the partial message lets callers inspect the fields read before the error;
            // plain IOExceptions are wrapped the same way below.
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }
}
