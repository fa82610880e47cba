/*
 * Turns wire bytes into a ConstraintList by running them through a fresh builder's mergeFromStream
 * and returning buildPartial, so no initialisation check is made. Every failure path still builds
 * the partial message and attaches it to the InvalidProtocolBufferException it throws, letting
 * callers see the elements read before the error. Plain IOExceptions are wrapped into that type,
 * and uninitialised-message errors are converted to it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/** Parser for {@link DynamicParameterConstraints.ConstraintList}. */
public final class ConstraintListParser
  extends
  AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    ConstraintListBuilder builder = DynamicParameterConstraints.ConstraintList.newBuilder();
    try {
      builder.mergeFromStream(input, extensionRegistry);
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
