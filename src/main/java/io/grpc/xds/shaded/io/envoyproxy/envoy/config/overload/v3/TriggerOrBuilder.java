/*
 * Read-only view of Trigger fields, shared by message and builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.overload.v3;

import com.google.protobuf.MessageOrBuilder;

public interface TriggerOrBuilder
    extends MessageOrBuilder {}
