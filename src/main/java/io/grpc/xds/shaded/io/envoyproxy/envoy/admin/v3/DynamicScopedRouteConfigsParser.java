/*
 * Parses a DynamicScopedRouteConfigs message from a protobuf stream by merging it into a fresh
 * builder. On any failure it attaches whatever was built so far to the thrown
 * InvalidProtocolBufferException, so a caller can inspect the partial message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class DynamicScopedRouteConfigsParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      DynamicScopedRouteConfigsBuilder builder = ScopedRoutesConfigDump.DynamicScopedRouteConfigs.newBuilder();
      try {
         builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // buildPartial skips the initialization check, so building the partial result cannot
         // itself throw a missing-field error here.
         throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
         // A missing-field error is turned into the invalid-protocol-buffer type, so every failure
         // reaches the caller as one exception type.
         throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
         // Plain I/O failures are wrapped the same way and keep the partial result.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
      }

      return builder.buildPartial();
   }
}
