/*
 * Turns wire bytes into a SingleConstraint by merging them into a new builder and returning
 * buildPartial, skipping any initialisation check. Whatever the failure, the builder's partial
 * result is built and attached to the InvalidProtocolBufferException that is thrown, so callers
 * keep what was read. Other IOExceptions are wrapped into that same type, and
 * uninitialised-message errors are converted to it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/** Parser for {@link DynamicParameterConstraints.SingleConstraint}. */
public final class SingleConstraintParser
  extends
  AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    SingleConstraintBuilder builder = DynamicParameterConstraints.SingleConstraint.newBuilder();
    try {
      builder.mergeFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
