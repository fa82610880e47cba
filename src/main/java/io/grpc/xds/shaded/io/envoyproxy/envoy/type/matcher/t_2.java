/*
 * Read-side interface for RegexMatcher builders, declaring nothing beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.MessageOrBuilder;

public interface t_2 extends MessageOrBuilder {
}
