/*
 * Implemented by j0_2, the KvElement builder; it adds no members.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.MessageOrBuilder;

public interface k0_2 extends MessageOrBuilder {
}
