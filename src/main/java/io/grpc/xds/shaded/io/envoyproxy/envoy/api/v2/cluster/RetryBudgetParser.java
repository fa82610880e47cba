/*
 * Parses a RetryBudget from a coded stream by filling a fresh RetryBudgetBuilder through readFrom
 * and returning buildPartial, so the result is never checked for initialization. On any failure,
 * the fields read so far are attached to the thrown exception as the unfinished message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.cluster;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class RetryBudgetParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {

    RetryBudgetBuilder builder = CircuitBreakers.Thresholds.RetryBudget.newBuilder();
    try {
      builder.readFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // Each failure kind is turned into an InvalidProtocolBufferException that carries whatever
      // was read before the error, so callers can still inspect the partial message.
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
