/*
 * Parses one ScopedRoutesConfigDump.InlineScopedRouteConfigs from a coded stream by filling a
 * fresh builder and returning its buildPartial result with no initialization check. Each of the
 * three failure kinds (protocol error, uninitialized message, plain IOException) becomes an
 * InvalidProtocolBufferException that carries the partly built message for the caller.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class InlineScopedRouteConfigsParser extends AbstractParser {
    public InlineScopedRouteConfigsParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        i0_2 builder = ScopedRoutesConfigDump.InlineScopedRouteConfigs.newBuilder();

        try {
            builder.f(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
        }

        return builder.buildPartial();
    }
}
