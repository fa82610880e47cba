/*
 * Parses one EcdsConfigDump.EcdsFilterConfig from a coded stream by filling a fresh builder and
 * returning its buildPartial result with no initialization check. Any failure (a protocol error,
 * an uninitialized message or a plain IOException) becomes an InvalidProtocolBufferException
 * carrying the partly built message, so callers can see what was read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class EcdsFilterConfigParser extends AbstractParser {
    public EcdsFilterConfigParser() {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        i_2 builder = EcdsConfigDump.EcdsFilterConfig.newBuilder();

        try {
            builder.h(input, extensionRegistry);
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
