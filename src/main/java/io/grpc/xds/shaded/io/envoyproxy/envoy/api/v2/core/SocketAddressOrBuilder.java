/*
 * Read view type implemented by SocketAddressBuilder; it declares nothing beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.MessageOrBuilder;

public interface SocketAddressOrBuilder extends MessageOrBuilder {
}
