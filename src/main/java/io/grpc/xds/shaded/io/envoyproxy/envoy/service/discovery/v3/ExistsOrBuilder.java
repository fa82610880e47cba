/*
 * Marker interface that extends MessageOrBuilder and declares nothing further.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.MessageOrBuilder;

public interface ExistsOrBuilder extends
    MessageOrBuilder {
}
