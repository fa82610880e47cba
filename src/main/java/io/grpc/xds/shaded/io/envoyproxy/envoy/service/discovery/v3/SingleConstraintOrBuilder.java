/*
 * Marker interface adding no members beyond those of MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.MessageOrBuilder;

public interface SingleConstraintOrBuilder extends
    MessageOrBuilder {
}
