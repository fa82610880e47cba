/*
 * Empty marker interface extending MessageOrBuilder, with no members of its own.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.MessageOrBuilder;

public interface StaticResourcesOrBuilder2 extends MessageOrBuilder {
}
