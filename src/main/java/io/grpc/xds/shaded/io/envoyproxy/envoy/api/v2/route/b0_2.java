/*
 * Parses a RateLimit.Action.SourceCluster from a coded stream: a fresh builder reads the fields
 * through its c method, and buildPartial returns the result without an initialization check. On
 * failure, the thrown exception carries whatever was read so far as its unfinished message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class b0_2 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
    c0_2 builder = RateLimit.Action.SourceCluster.newBuilder();
    try {
      builder.c(stream, lite);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      // Uninitialized-message and plain I/O errors are converted, so callers see only
      // InvalidProtocolBufferException.
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
