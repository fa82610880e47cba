/*
 * Empty read-only view of a cluster status message, extending MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.cluster;

public interface ClusterStatusOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
}
