/*
 * Parses a ClusterLoadAssignment.Policy.DropOverload from a CodedInputStream by merging the input
 * into a fresh DropOverloadBuilder and returning buildPartial, with no initialization check. Every
 * failure kind is rethrown as InvalidProtocolBufferException with the partly built message
 * attached, so a caller can see the fields read before the error.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class DropOverloadParser
    extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    DropOverloadBuilder builder = ClusterLoadAssignment.Policy.DropOverload.newBuilder();
    try {
      builder.mergeFromInput(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // An initialization failure is converted to the parse exception type, keeping the partial
      // message.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // Any other I/O error is wrapped, so the method only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
