/*
 * Marker view of a Permission that adds nothing to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

import com.google.protobuf.MessageOrBuilder;

public interface PermissionOrBuilder extends
    MessageOrBuilder {
}
