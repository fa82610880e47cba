/*
 * Marks types readable as TcpHealthCheck and adds nothing to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.MessageOrBuilder;

public interface TcpHealthCheckOrBuilder extends
    MessageOrBuilder {
}
