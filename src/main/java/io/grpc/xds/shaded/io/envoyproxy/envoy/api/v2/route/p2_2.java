/*
 * Empty extension of MessageOrBuilder; declares no members of its own.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.MessageOrBuilder;

public interface p2_2 extends MessageOrBuilder {
}
