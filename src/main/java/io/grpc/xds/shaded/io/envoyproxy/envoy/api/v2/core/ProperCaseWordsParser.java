/*
 * Parses a ProperCaseWords message from a coded stream into a new builder and returns its partial
 * build. Protocol errors, uninitialized-message errors and other I/O errors all end up as
 * InvalidProtocolBufferException, each carrying the partially built message so whatever was read
 * before the failure is not lost.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ProperCaseWordsParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        ProperCaseWordsBuilder builder = Http1ProtocolOptions.HeaderKeyFormat.ProperCaseWords.newBuilder();
        try {
            builder.mergeFromStream(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        // Initialization is not checked here; AbstractParser's non-partial parse methods handle
        // that.
        return builder.buildPartial();
    }
}
