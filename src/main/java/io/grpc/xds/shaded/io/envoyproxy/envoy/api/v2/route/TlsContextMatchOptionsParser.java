/*
 * Parses a RouteMatch.TlsContextMatchOptions from a coded stream by filling a fresh builder and
 * returning its partial build, with no initialization check. Every failure comes out as
 * InvalidProtocolBufferException carrying whatever was read before the error. Protocol errors keep
 * their own exception, missing-required-field errors are converted, and any other IOException is
 * wrapped.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/** Parser for {@link RouteMatch.TlsContextMatchOptions}. */
public final class TlsContextMatchOptionsParser
    extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    TlsContextMatchOptionsBuilder builder = RouteMatch.TlsContextMatchOptions.newBuilder();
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
