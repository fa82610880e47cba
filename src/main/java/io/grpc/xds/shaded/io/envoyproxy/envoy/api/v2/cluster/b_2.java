/*
 * Parses CircuitBreakers.Thresholds from a stream. A fresh builder from Thresholds.newBuilder() is
 * given the input and registry through l, and buildPartial returns the result with no
 * initialization check.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.cluster;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class b_2
  extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    c_2 builder = CircuitBreakers.Thresholds.newBuilder();

    // Each failure path attaches the partly built message to the thrown exception. Plain
    // IOException and UninitializedMessageException are converted to
    // InvalidProtocolBufferException, so callers see one exception type.
    try {
      builder.l(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      e.setUnfinishedMessage(builder.buildPartial());
      throw e;
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
    }

    return builder.buildPartial();
  }
}
