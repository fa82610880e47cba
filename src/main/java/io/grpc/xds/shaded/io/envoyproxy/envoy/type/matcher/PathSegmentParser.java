/*
 * Decodes a PathSegment by running a fresh PathSegmentBuilder's readFrom on the stream and
 * returning its buildPartial result. Each failure, whether a protobuf, uninitialized-message or
 * plain I/O exception, is rethrown as InvalidProtocolBufferException carrying what the builder had
 * read so far, so callers can inspect the partial message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class PathSegmentParser
    extends AbstractParser<MetadataMatcher.PathSegment> {
  @Override
  public final MetadataMatcher.PathSegment parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    PathSegmentBuilder builder = MetadataMatcher.PathSegment.newBuilder();
    try {
      builder.readFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException()
          .setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
