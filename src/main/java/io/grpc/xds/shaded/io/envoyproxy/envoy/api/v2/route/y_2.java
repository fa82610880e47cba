/*
 * Parses RateLimit.Action.RequestHeaders messages from a coded stream by filling a fresh builder
 * through its wire-reading method e and returning buildPartial() without an initialization check.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class y_2 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input_, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    z_2 builder$ = RateLimit.Action.RequestHeaders.newBuilder();
    try {
      // Every failure is rethrown as InvalidProtocolBufferException carrying whatever was parsed
      // so far as the unfinished message, so callers can inspect partial input.
      builder$.e(input_, extensionRegistry);
    } catch (InvalidProtocolBufferException e$) {
      throw e$.setUnfinishedMessage(builder$.buildPartial());
    } catch (UninitializedMessageException e$) {
      throw e$.asInvalidProtocolBufferException().setUnfinishedMessage(builder$.buildPartial());
    } catch (IOException e$) {
      throw new InvalidProtocolBufferException(e$).setUnfinishedMessage(builder$.buildPartial());
    }
    return builder$.buildPartial();
  }
}
