/*
 * Parses a GoogleGrpc message from a coded stream by filling a fresh builder and returning its
 * partial build. Any failure surfaces as an InvalidProtocolBufferException carrying whatever was
 * read so far as the unfinished message: protocol errors pass through, uninitialized-message
 * errors are converted, and other I/O errors are wrapped.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class GoogleGrpcParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        GoogleGrpcBuilder builder = GrpcService.GoogleGrpc.newBuilder();
        try {
            builder.mergeFromStream(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        // Returns without checking initialization; AbstractParser's non-partial parse methods
        // perform that check.
        return builder.buildPartial();
    }
}
