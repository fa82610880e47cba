/*
 * Parses an ExactBalance from a coded stream through a fresh ExactBalanceBuilder. Parse errors,
 * uninitialized-message errors and other I/O errors all surface as InvalidProtocolBufferException
 * with the partly built message attached, so callers can inspect what was read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ExactBalanceParser
    extends AbstractParser {

  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    ExactBalanceBuilder builder = Listener.ConnectionBalanceConfig.ExactBalance.newBuilder();
    try {
      builder.mergeFromStream(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
    }
    // On success the builder's partial result is returned, and initialization is not checked here.
    return builder.buildPartial();
  }
}
