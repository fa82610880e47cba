/*
 * Adds no members to MessageOrBuilder; the ProxyStatusConfig builder m_2 implements it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import com.google.protobuf.MessageOrBuilder;

public interface n_2 extends
    MessageOrBuilder {
}
