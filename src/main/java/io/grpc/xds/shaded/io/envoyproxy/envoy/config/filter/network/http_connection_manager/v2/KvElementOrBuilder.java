/*
 * Marker view interface for KvElement and its builder, adding no methods.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.MessageOrBuilder;

public interface KvElementOrBuilder extends MessageOrBuilder {
}
