/*
 * Parses a Principal.Set from a coded stream by handing it to a fresh builder and returning its
 * partial build, which skips the initialization check; on any failure the thrown exception carries
 * whatever had been read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class j_2 extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
    k_2 builder = Principal.Set.newBuilder();

    try {
      builder.e(stream, registry);
    } catch (InvalidProtocolBufferException e) {
      // Every failure type is turned into an InvalidProtocolBufferException that carries the
      // partially built Set.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (IOException e) {
      throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
    }

    return builder.buildPartial();
  }
}
