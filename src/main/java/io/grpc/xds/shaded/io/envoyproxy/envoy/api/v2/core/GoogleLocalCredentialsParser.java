/*
 * Parses GoogleLocalCredentials by filling a fresh builder from the stream and returning
 * buildPartial, with no initialization check. Each of the three caught failure kinds becomes an
 * InvalidProtocolBufferException that carries whatever was read so far, so callers can inspect the
 * partial message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@link GrpcService.GoogleGrpc.GoogleLocalCredentials}.
 */
public final class GoogleLocalCredentialsParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    GoogleLocalCredentialsBuilder builder = GrpcService.GoogleGrpc.GoogleLocalCredentials.newBuilder();
    try {
      builder.parseFromStream(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partial message to the original exception and rethrows it.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // An uninitialized-message failure is turned into the protobuf parse exception type so
      // callers see a single exception type.
      throw e.asInvalidProtocolBufferException()
          .setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // Any other I/O failure is wrapped as well.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
