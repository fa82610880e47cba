/*
 * Empty interface that only extends MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.MessageOrBuilder;

public interface TransportSocketOrBuilder extends MessageOrBuilder {

}
