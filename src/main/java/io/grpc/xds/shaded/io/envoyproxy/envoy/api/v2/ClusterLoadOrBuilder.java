/*
 * An empty accessor interface that simply extends protobuf's MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.MessageOrBuilder;

public  interface ClusterLoadOrBuilder extends
        MessageOrBuilder {
}
