/*
 * Parses KvElement messages by decoding into a new builder and returning its partial build. Errors
 * carry the partially decoded message.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.ScopedRoutes.ScopeKeyBuilder.FragmentBuilder.HeaderValueExtractor.KvElement;

public final class KvElementParser extends com.google.protobuf.AbstractParser<KvElement> {
  @java.lang.Override
  public final KvElement parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    KvElementBuilder builder = KvElement.newBuilder();
    try {
      // Tags are read until end of input or an end marker.
      builder.mergeFields(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Adds the fields read so far to the error.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (com.google.protobuf.UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    // No initialization check is made, so a message missing fields is still returned.
    return builder.buildPartial();
  }
}
