/*
 * Extends MessageOrBuilder without declaring any accessors of its own.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.fault.v2;

import com.google.protobuf.MessageOrBuilder;

public  interface FaultRateLimitOrBuilder extends
    MessageOrBuilder {
}
