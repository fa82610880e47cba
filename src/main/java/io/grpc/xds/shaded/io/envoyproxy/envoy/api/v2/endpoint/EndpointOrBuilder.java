/*
 * Adds no members; implementers inherit only the MessageOrBuilder contract.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.endpoint;

import com.google.protobuf.MessageOrBuilder;

public interface EndpointOrBuilder extends MessageOrBuilder {
}
