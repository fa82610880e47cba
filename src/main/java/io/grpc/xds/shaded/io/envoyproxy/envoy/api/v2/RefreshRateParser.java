/*
 * Parses wire bytes into a RefreshRate by feeding them to a fresh builder's mergeFromStream and
 * returning buildPartial. Every failure becomes InvalidProtocolBufferException carrying the
 * intervals read before the error.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.Cluster.RefreshRate;

import java.io.IOException;

public final class RefreshRateParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        RefreshRateBuilder builder = RefreshRate.newBuilder();
        try {
            builder.mergeFromStream(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // This catch precedes the IOException one because it is a subclass of it. Each branch
            // attaches the partly filled message.
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }
}
