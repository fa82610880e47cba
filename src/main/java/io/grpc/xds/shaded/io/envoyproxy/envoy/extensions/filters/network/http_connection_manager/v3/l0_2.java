/*
 * Extends MessageOrBuilder and declares no members of its own.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.MessageOrBuilder;

public interface l0_2 extends MessageOrBuilder {
}
