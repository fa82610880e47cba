/*
 * Parses a RouteAction.HashPolicy.FilterState from a CodedInputStream by filling a fresh
 * FilterStateBuilder through readFrom. Each failure is rethrown as an
 * InvalidProtocolBufferException carrying whatever was read so far as its unfinished message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@code RouteAction.HashPolicy.FilterState}.
 */
public final class PayloadOrBuilder extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    FilterStateBuilder builder = RouteAction.HashPolicy.FilterState.newBuilder();
    try {
      builder.readFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // Plain I/O errors are wrapped, so callers see a single exception type.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    // Returns the partial build, so no initialization check runs on success.
    return builder.buildPartial();
  }
}
