/*
 * Parses a ClusterLoadAssignment.Policy from a coded stream by streaming the input into a new
 * PolicyBuilder. It returns the partially built policy without checking initialization.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class PolicyParser extends AbstractParser<ClusterLoadAssignment.Policy> {
  @Override
  public final ClusterLoadAssignment.Policy parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    PolicyBuilder m = ClusterLoadAssignment.Policy.newBuilder();
    try {
      m.mergeFromStream(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(m.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(m.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(m.buildPartial());
    }
    return m.buildPartial();
  }
}
