/*
 * Marker interface adding nothing to MessageOrBuilder; ExtensionFilterBuilder implements it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.MessageOrBuilder;

public interface ExtensionFilterOrBuilder extends MessageOrBuilder {
}
