/*
 * Read-only view shared by a ScopedRouteConfiguration and its builder, adding nothing to
 * MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.MessageOrBuilder;

public interface ScopedRouteConfigurationOrBuilder extends
    MessageOrBuilder {
}
