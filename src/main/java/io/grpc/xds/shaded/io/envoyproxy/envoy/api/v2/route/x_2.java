package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.MessageOrBuilder;

/** Interface for message {@code RateLimit.Action.RemoteAddress}. */
public interface x_2 extends MessageOrBuilder {}
