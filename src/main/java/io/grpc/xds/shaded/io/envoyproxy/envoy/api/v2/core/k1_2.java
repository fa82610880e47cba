/*
 * Parses RedisHealthCheck messages from wire input by filling an l1_2 builder through its c method
 * and returning the result of buildPartial. Every failure comes out as an
 * InvalidProtocolBufferException that carries the partly built message. Parse errors pass through
 * directly, uninitialized-message errors are converted, and other IOExceptions are wrapped. No
 * initialization check runs here.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class k1_2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        l1_2 builder = HealthCheck.RedisHealthCheck.newBuilder();

        try {
            builder.c(input, extensionRegistry);
        } catch (InvalidProtocolBufferException ex) {
            throw ex.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException ex) {
            throw ex.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException ex) {
            throw (new InvalidProtocolBufferException(ex)).setUnfinishedMessage(builder.buildPartial());
        }

        return builder.buildPartial();
    }
}
