/*
 * Parses a HeaderValueExtractor from a coded stream by running a fresh z_2 builder's f over it and
 * returning buildPartial, with no initialization check. Any failure is reported as
 * InvalidProtocolBufferException, carrying whatever had been read as the unfinished message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor;

import java.io.IOException;

public final class y_2 extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        z_2 builder = HeaderValueExtractor.newBuilder();
        try {
            builder.f(codedInputStream, extensionRegistryLite);
            return builder.buildPartial();
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
                    builder.buildPartial());
        } catch (IOException e) {
            // Other I/O errors are wrapped, so the single declared exception type covers them.
            throw new InvalidProtocolBufferException(e).
                    setUnfinishedMessage(
                    builder.buildPartial());
        }
    }
}
