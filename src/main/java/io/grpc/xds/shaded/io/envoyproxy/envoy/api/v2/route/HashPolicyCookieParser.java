/*
 * Parses a Cookie by running a fresh CookieBuilder's mergeFromStream over the input and returning
 * buildPartial, with no initialization check.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route.RouteAction.HashPolicy.Cookie;

public final class HashPolicyCookieParser
      extends com.google.protobuf.AbstractParser<Cookie> {
    @java.lang.Override
    public final Cookie parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      CookieBuilder builder = Cookie.newBuilder();
      try {
        builder.mergeFromStream(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Each failure path attaches the fields read so far as the unfinished message, turning
        // other IOExceptions and uninitialized-message errors into InvalidProtocolBufferException.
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
