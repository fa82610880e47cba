/*
 * Adds nothing to MessageOrBuilder for the tracing message type.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.MessageOrBuilder;

public interface TracingOrBuilder extends
    MessageOrBuilder {
}
