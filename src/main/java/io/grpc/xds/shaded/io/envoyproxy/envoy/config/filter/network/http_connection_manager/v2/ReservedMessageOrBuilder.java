/*
 * Marker view interface for a message and its builder; it declares nothing.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.MessageOrBuilder;

public interface ReservedMessageOrBuilder extends MessageOrBuilder {
}
