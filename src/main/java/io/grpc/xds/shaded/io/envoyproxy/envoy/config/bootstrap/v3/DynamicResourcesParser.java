/*
 * Parses a DynamicResources message by filling a fresh builder through mergeFromStream and
 * returning buildPartial, with no initialization check. On any failure, the thrown
 * InvalidProtocolBufferException carries what was read so far as its unfinished message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class DynamicResourcesParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream codedInputStream,
      ExtensionRegistryLite extensionRegistryLite)
      throws InvalidProtocolBufferException {
    DynamicResourcesBuilder builder = Bootstrap.DynamicResources.newBuilder();
    try {
      builder.mergeFromStream(codedInputStream, extensionRegistryLite);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // UninitializedMessageException is unchecked; it is converted so that callers see a single
      // exception type.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // This catch must stay after the narrower InvalidProtocolBufferException one; it wraps any
      // other I/O error.
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
