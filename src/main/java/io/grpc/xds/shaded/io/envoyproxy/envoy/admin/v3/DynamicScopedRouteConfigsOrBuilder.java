/*
 * Read-only accessor interface for the dynamic scoped route configs message, adding nothing to
 * MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.MessageOrBuilder;

public interface DynamicScopedRouteConfigsOrBuilder extends MessageOrBuilder {
  
}
