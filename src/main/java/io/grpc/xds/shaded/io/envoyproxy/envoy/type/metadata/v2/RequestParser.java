/*
 * Parses Request messages: a fresh RequestBuilder reads the stream through parseFields, and
 * buildPartial returns the result without an initialization check. Each failure becomes an
 * InvalidProtocolBufferException that carries whatever was parsed before the error.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final  class RequestParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    RequestBuilder builder = MetadataKind.Request.newBuilder();
    try {
      // parseFields stores every field as an unknown field, so any protobuf-valid stream parses
      // whatever field numbers it holds.
      builder.parseFields(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // Turns the uninitialized error into the parser's declared exception type and keeps the
      // partial Request.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // A plain I/O failure is wrapped, so callers handle only InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
