/*
 * Read-only view of ScaleTimer fields, shared by message and builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3;

import com.google.protobuf.MessageOrBuilder;

public interface ScaleTimerOrBuilder extends MessageOrBuilder {}
