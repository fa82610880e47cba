/*
 * Parses a RoutesConfigDump.DynamicRouteConfig from a coded stream by filling a fresh builder
 * through its h method and returning the partial build.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class z_2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
        a0_2 builder = RoutesConfigDump.DynamicRouteConfig.newBuilder();
        try {
            // Each failure path attaches what was read so far as the unfinished message, and plain
            // IO errors and missing required fields are turned into
            // InvalidProtocolBufferException.
            builder.h(stream, lite);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }
}
