/*
 * Marker interface, adding no members to MessageOrBuilder, that the HttpFilter builder y_2
 * implements.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.MessageOrBuilder;

public interface z_2 extends MessageOrBuilder {
}
