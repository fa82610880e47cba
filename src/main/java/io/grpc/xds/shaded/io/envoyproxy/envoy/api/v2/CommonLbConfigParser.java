/*
 * Parses a Cluster.CommonLbConfig from a coded stream by merging it into a fresh builder. Each
 * failure path rethrows as InvalidProtocolBufferException carrying whatever the builder held when
 * reading stopped.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class CommonLbConfigParser
    extends AbstractParser {

  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    CommonLbConfigBuilder builder = Cluster.CommonLbConfig.newBuilder();
    try {
      builder.mergeFromStream(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
    }
    // Success returns buildPartial rather than build, so no initialization check runs in this
    // method.
    return builder.buildPartial();
  }
}
