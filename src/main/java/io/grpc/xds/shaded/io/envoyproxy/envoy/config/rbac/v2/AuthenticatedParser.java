/*
 * Parses wire bytes into a Principal.Authenticated by running a fresh builder's mergeFromStream.
 * Any parse or I/O failure is rethrown as InvalidProtocolBufferException carrying whatever part of
 * the message had been read.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

public final class AuthenticatedParser extends com.google.protobuf.AbstractParser<io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated> {
  @java.lang.Override
  public final io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated parsePartialFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    AuthenticatedBuilder builder = io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2.Principal.Authenticated.newBuilder();
    try {
      builder.mergeFromStream(input, extensionRegistry);
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // Attaches the fields read so far, so callers can inspect the partial message.
      throw e.setUnfinishedMessage(builder.buildPartial());
    } catch (com.google.protobuf.UninitializedMessageException e) {
      throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
    } catch (java.io.IOException e) {
      // Wraps a plain I/O failure so that callers see only the protobuf exception type.
      throw new com.google.protobuf.InvalidProtocolBufferException(e)
          .setUnfinishedMessage(builder.buildPartial());
    }
    // Uses buildPartial, so the result is returned without an initialization check.
    return builder.buildPartial();
  }

}
