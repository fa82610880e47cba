/*
 * Empty interface implemented by the n_2 builder; adds nothing to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.MessageOrBuilder;

public interface o_2 extends MessageOrBuilder {
}
