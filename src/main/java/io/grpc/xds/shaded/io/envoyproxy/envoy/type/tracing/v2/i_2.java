/*
 * Parses CustomTag.Metadata from a coded stream by filling a fresh j_2 builder through its g
 * method and returning buildPartial, so no initialization check is made. Each failure is rethrown
 * as an InvalidProtocolBufferException that carries whatever was parsed so far as its unfinished
 * message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Parser for {@link CustomTag.Metadata} messages.
 */
public final class i_2
    extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    j_2 builder = CustomTag.Metadata.newBuilder();
    try {
      builder.g(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // A missing-field error is converted here, so callers only ever see one checked exception
      // type.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // Plain I/O errors are wrapped as well, with the partial result attached just like the other
      // two cases.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
