/*
 * Reads one WeightedCluster.ClusterWeight from a coded stream into a new builder and returns
 * buildPartial, so required-field checks are skipped. Any failure is rethrown as
 * InvalidProtocolBufferException.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ClusterWeightParser extends AbstractParser {
  
  @Override
  public final Object parsePartialFrom(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    ClusterWeightBuilder newBuilder = WeightedCluster.ClusterWeight.newBuilder();
    try {
      newBuilder.parseFromStream(codedInputStream, extensionRegistryLite);
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message goes with the exception, so callers can still inspect the fields
      // that were read before the error.
      throw e.setUnfinishedMessage(newBuilder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(newBuilder.buildPartial());
    }
    return newBuilder.buildPartial();
  }
}
