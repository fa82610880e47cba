/*
 * Decodes InternalAddressConfig messages from a protobuf stream by filling a fresh builder and
 * returning its partial build. On any read failure the exception carries the fields decoded so
 * far.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2.HttpConnectionManager.InternalAddressConfig;

public final class InternalAddressConfigParser extends com.google.protobuf.AbstractParser<InternalAddressConfig> {
  @java.lang.Override
  public final InternalAddressConfig parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    InternalAddressConfigBuilder builder = InternalAddressConfig.newBuilder();
    try {
      // Missing fields are not checked here; parsePartialFrom returns whatever was read.
      builder.mergeFields(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the partial message so callers can inspect what was decoded before the error.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (com.google.protobuf.UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (java.io.IOException e) {
      // Plain I/O errors are wrapped so every failure surfaces as InvalidProtocolBufferException.
      throw new com.google.protobuf.InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
