/*
 * Parses a HttpConnectionManager.Tracing by creating a builder with Tracing.newBuilder and passing
 * the stream and registry to its k method. For any exception that escapes, the message built so
 * far is attached to an InvalidProtocolBufferException, and a plain IOException is wrapped first.
 * Success returns buildPartial without an initialization check.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

public final class r_2 extends com.google.protobuf.AbstractParser<HttpConnectionManager.Tracing> {
  @Override
  public  HttpConnectionManager.Tracing parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    s_2 builder =
        HttpConnectionManager.Tracing.newBuilder();
    try {
      builder.k(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (com.google.protobuf.UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    return builder.buildPartial();
  }
}
