/*
 * Parses TlsOptions by merging the stream into a fresh builder and returning buildPartial, with no
 * initialization check. Each of the three caught failure kinds becomes an
 * InvalidProtocolBufferException that carries the partly read message, so callers can still
 * inspect what was parsed.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@link HealthCheck.TlsOptions}.
 */
public final class TlsOptionsParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    TlsOptionsBuilder builder = HealthCheck.TlsOptions.newBuilder();
    try {
      // Uses the builder's public mergeFrom entry point, which consumes fields until the end of
      // input or an end-group tag.
      builder.mergeFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partial message to the original exception and rethrows it.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // An uninitialized-message failure is turned into the protobuf parse exception type so
      // callers see a single exception type.
      throw e.asInvalidProtocolBufferException()
          .setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
