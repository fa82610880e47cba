/*
 * Read-only view interface that adds nothing beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.listener;

import com.google.protobuf.MessageOrBuilder;

public interface FilterChainMatchOrBuilder2 extends
        MessageOrBuilder {
}
