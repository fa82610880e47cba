/*
 * Marker interface that adds no methods to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.tracing.v2;

import com.google.protobuf.MessageOrBuilder;

public interface k_2 extends
    MessageOrBuilder {
}
