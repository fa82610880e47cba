/*
 * A read-side matcher interface that adds nothing beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.MessageOrBuilder;

public interface MatcherOrBuilder extends MessageOrBuilder {
}
