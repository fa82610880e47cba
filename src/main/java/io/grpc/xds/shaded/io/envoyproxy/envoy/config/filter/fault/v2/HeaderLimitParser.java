/*
 * Parses a HeaderLimit by filling a fresh builder through mergeFromInput and returning
 * buildPartial. On failure it attaches the partly filled message to the thrown
 * InvalidProtocolBufferException, after converting uninitialized-message and plain IO errors into
 * that type.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class HeaderLimitParser extends AbstractParser<FaultRateLimit.HeaderLimit> {
  @Override
  public final FaultRateLimit.HeaderLimit parsePartialFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    HeaderLimitBuilder builder = FaultRateLimit.HeaderLimit.newBuilder();
    try {
      builder.mergeFromInput(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // Plain IO errors are wrapped so callers only see the declared exception type.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
    }
    // Success skips build's initialization check and returns whatever was parsed.
    return builder.buildPartial();
  }
}
