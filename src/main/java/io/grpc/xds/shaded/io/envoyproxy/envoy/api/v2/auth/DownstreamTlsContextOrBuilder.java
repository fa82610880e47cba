/*
 * Read-side view implemented by DownstreamTlsContextBuilder; it adds nothing to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;

import com.google.protobuf.MessageOrBuilder;

public interface DownstreamTlsContextOrBuilder extends MessageOrBuilder {}
