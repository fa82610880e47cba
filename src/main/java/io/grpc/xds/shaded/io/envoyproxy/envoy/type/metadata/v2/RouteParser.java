/*
 * Parses Route messages by filling a fresh RouteBuilder through parseFields and returning
 * buildPartial, so no initialization check applies. Each error is rethrown as an
 * InvalidProtocolBufferException that carries the partial Route.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final  class RouteParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    RouteBuilder builder = MetadataKind.Route.newBuilder();
    try {
      builder.parseFields(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // Attaches what was read so far, so callers can still inspect the fields that came before
      // the bad bytes.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // Wraps raw stream failures so every error leaves as InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
