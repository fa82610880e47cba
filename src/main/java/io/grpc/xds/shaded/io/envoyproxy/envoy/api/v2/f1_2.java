/*
 * Declares an accessor interface that adds nothing to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.MessageOrBuilder;

public interface f1_2 extends MessageOrBuilder {
}
