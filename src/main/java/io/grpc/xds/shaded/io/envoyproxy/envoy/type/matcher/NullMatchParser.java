/*
 * Parses a ValueMatcher.NullMatch from a coded protobuf stream by merging the input into a fresh
 * builder and returning its partial build. Every failure is rethrown as an
 * InvalidProtocolBufferException that carries whatever the builder had read so far.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class NullMatchParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    NullMatchBuilder builder = ValueMatcher.NullMatch.newBuilder();
    try {
      builder.mergeFromStream(
          input,
          extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      // An IOException from the stream is wrapped so that callers see one exception type, still
      // with the partial message attached.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
