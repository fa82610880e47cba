/*
 * Marker interface extending MessageOrBuilder without adding any members.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.service.discovery.v3;

import com.google.protobuf.MessageOrBuilder;

public interface DynamicParameterConstraintsOrBuilder extends
    MessageOrBuilder {
}
