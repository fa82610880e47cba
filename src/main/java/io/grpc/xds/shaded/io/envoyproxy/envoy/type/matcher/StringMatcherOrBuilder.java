/*
 * Type implemented by StringMatcherBuilder; adds no members beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.MessageOrBuilder;

public interface StringMatcherOrBuilder extends MessageOrBuilder {
}
