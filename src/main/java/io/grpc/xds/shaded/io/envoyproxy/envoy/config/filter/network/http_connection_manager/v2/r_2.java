/*
 * Read view type implemented by q_2; declares nothing beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.network.http_connection_manager.v2;

import com.google.protobuf.MessageOrBuilder;

public interface r_2 extends MessageOrBuilder {
}
