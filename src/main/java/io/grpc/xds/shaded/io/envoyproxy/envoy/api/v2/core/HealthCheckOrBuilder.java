/*
 * Declares no members; it only extends MessageOrBuilder under this name.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.MessageOrBuilder;

public interface HealthCheckOrBuilder extends MessageOrBuilder {
}
