/*
 * Parses a HttpConnectionManager.SetCurrentClientCertDetails by reading the stream into a fresh
 * q_2 builder through f. Any failure is rethrown as an InvalidProtocolBufferException that carries
 * the partially built message; a plain IOException is wrapped first. On success it returns
 * buildPartial, so no initialization check is made.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

public final class p_2 extends com.google.protobuf.AbstractParser<HttpConnectionManager.SetCurrentClientCertDetails> {
  @Override
  public  HttpConnectionManager.SetCurrentClientCertDetails parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    q_2 builder =
        HttpConnectionManager.SetCurrentClientCertDetails.newBuilder();
    try {
      builder.f(input, extensionRegistry);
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
