/*
 * Decodes a Cluster.CustomClusterType from a CodedInputStream by filling a fresh builder and
 * returning its partial build, so no initialization check is made here. Any decode failure is
 * rethrown as an InvalidProtocolBufferException that carries the message read up to that point.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@link Cluster.CustomClusterType}.
 */
public final class CustomClusterTypeParser extends AbstractParser {

  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    CustomClusterTypeBuilder builder = Cluster.CustomClusterType.newBuilder();
    try {
      builder.mergeFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // The partial message is attached so callers can still inspect the fields decoded before the
      // failure.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // Uninitialized-message and plain I/O failures are converted, so callers only ever see
      // InvalidProtocolBufferException.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }

}
