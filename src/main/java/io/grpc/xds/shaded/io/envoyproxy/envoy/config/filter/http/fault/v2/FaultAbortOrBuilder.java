/*
 * Marker interface for FaultAbort readers that adds nothing to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.http.fault.v2;

import com.google.protobuf.MessageOrBuilder;

public interface FaultAbortOrBuilder extends
        MessageOrBuilder {
}
