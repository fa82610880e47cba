/*
 * Parses STS call-credential messages by filling a fresh StsServiceBuilder through readFrom and
 * returning buildPartial without an initialisation check. Each failure, whether a parse error, an
 * uninitialised message or a plain I/O error, becomes an InvalidProtocolBufferException carrying
 * the partly read message, so callers can see what was decoded before it failed.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class StsServiceParser
    extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    final StsServiceBuilder builder = GrpcService.GoogleGrpc.CallCredentials.StsService.newBuilder();
    try {
      builder.readFrom(input, extensionRegistry);
    }
    catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    }
    catch (UninitializedMessageException e2) {
      throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    }
    catch (IOException e3) {
      // A plain I/O error, including one unwrapped by readFrom, is wrapped so the method throws
      // only the exception type it declares.
      throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
