/*
 * Read-access type shared by the custom health check message and its builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.MessageOrBuilder;

public interface CustomHealthCheckOrBuilder extends MessageOrBuilder {}
