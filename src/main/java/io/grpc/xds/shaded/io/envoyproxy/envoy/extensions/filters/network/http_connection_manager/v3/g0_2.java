/*
 * Parses a header value extractor from a stream by running the builder's wire-reading loop
 * (h0_2.f) and returning the partly built result. Each failure is rethrown as an
 * InvalidProtocolBufferException carrying whatever had been read, so callers can still inspect the
 * partial message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@code ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor}.
 */
public final class g0_2 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    h0_2 builder = ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.newBuilder();
    try {
      builder.f(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    // No initialization check is made here; buildPartial returns exactly what was read.
    return builder.buildPartial();
  }
}
