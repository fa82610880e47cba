/*
 * Read-side interface that ResourceBuilder implements; it declares no members of its own.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.MessageOrBuilder;

public interface ResourceOrBuilder extends MessageOrBuilder {
}
