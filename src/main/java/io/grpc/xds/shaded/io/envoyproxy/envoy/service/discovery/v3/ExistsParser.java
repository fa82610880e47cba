/*
 * Turns wire bytes into an Exists message by running mergeFromInput on a fresh builder and
 * returning buildPartial, so no initialization check is applied. Each failure is rethrown as
 * InvalidProtocolBufferException, whether it is a protobuf parse error, an uninitialized-message
 * error or a plain IOException. The exception carries the partly built message as its unfinished
 * message, which lets callers see the unknown fields read before the error.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@link DynamicParameterConstraints.SingleConstraint.Exists}.
 */
public final class ExistsParser
        extends AbstractParser {
    @Override
    public final Object parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        ExistsBuilder builder = DynamicParameterConstraints.SingleConstraint.Exists.newBuilder();
        try {
            builder.mergeFromInput(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }

}
