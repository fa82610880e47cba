/*
 * Marker interface adding nothing beyond the MessageOrBuilder methods.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.MessageOrBuilder;

public interface SocketOptionOrBuilder extends MessageOrBuilder {

}
