/*
 * Parses a ClusterManager.OutlierDetection from a coded stream by filling a fresh builder through
 * its f method. Any failure is rethrown as an InvalidProtocolBufferException that carries whatever
 * was parsed so far.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * OutlierDetection Parser
 */
public final class OutlierDetectionParser
    extends AbstractParser {
  @Override
  public Object parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    j_2 builder = ClusterManager.OutlierDetection.newBuilder();
    try {
      builder.f(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // buildPartial skips the initialization check, so the partial message can be attached even
      // when parsing stopped midway.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // A plain I/O failure is wrapped so that every failure reaches the caller as the same
      // exception type.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
