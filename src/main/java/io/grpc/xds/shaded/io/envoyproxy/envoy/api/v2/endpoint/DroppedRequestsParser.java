/*
 * Parses a ClusterStats.DroppedRequests by running a fresh builder's mergeFromStream and returning
 * buildPartial. On any failure, the partly filled message is attached to the thrown
 * InvalidProtocolBufferException.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class DroppedRequestsParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        DroppedRequestsBuilder newBuilder = ClusterStats.DroppedRequests.newBuilder();
        try {
            newBuilder.mergeFromStream(codedInputStream, extensionRegistryLite);
            return newBuilder.buildPartial();
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(newBuilder.buildPartial());
        } catch (UninitializedMessageException e2) {
            throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
        } catch (IOException e3) {
            // Plain I/O errors are wrapped, so callers only ever see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
        }
    }
}
