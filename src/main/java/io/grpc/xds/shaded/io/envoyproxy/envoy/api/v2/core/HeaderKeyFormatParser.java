/*
 * Parses a HeaderKeyFormat message by running the builder's own readFrom loop on a fresh builder
 * and returning its partial build. Every failure is rethrown as an InvalidProtocolBufferException
 * whose unfinished message holds whatever was parsed before the error, so callers can still
 * inspect partial input.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class HeaderKeyFormatParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        HeaderKeyFormatBuilder builder = Http1ProtocolOptions.HeaderKeyFormat.newBuilder();
        try {
            builder.readFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        // The partial build is returned unchecked; only AbstractParser's non-partial methods
        // verify initialization.
        return builder.buildPartial();
    }
}
