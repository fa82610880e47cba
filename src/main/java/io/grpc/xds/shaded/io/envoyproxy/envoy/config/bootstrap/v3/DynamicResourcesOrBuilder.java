/*
 * Declares no members; implementers get only the read accessors of MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.MessageOrBuilder;

public interface DynamicResourcesOrBuilder extends MessageOrBuilder {}
