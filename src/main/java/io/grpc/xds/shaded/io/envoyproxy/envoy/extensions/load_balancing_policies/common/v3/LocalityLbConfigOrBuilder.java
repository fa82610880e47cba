/*
 * Read interface for the builder, adding nothing to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3;

import com.google.protobuf.MessageOrBuilder;

public interface LocalityLbConfigOrBuilder extends
    MessageOrBuilder {
}
