/*
 * Adds no members of its own; it only inherits the MessageOrBuilder read accessors.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.MessageOrBuilder;

public interface RateLimitActionOrBuilder extends MessageOrBuilder {}
