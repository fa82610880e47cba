/*
 * Read-side interface for PathMatcher builders, declaring nothing beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.MessageOrBuilder;

public interface o_2 extends MessageOrBuilder {
}
