/*
 * Marker interface for m_2, adding nothing beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;

import com.google.protobuf.MessageOrBuilder;

public interface n_2 extends MessageOrBuilder {

}
