/*
 * Parses an HttpHealthCheck by merging the stream into a new builder and returning buildPartial,
 * so no initialization check is applied.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class HttpHealthCheckParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      HttpHealthCheckBuilder builder = HealthCheck.HttpHealthCheck.newBuilder();

      try {
         builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // Each failure becomes an InvalidProtocolBufferException that carries the partly read
         // message as its unfinished message, so callers can inspect what was parsed.
         throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
         throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
         // A plain IOException is wrapped, so only InvalidProtocolBufferException leaves this
         // method.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
      }

      return builder.buildPartial();
   }
}
