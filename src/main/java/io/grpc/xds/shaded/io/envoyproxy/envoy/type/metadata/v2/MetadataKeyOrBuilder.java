/*
 * Marker interface that adds nothing to MessageOrBuilder's read accessors.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

import com.google.protobuf.MessageOrBuilder;

public interface MetadataKeyOrBuilder extends
    MessageOrBuilder {
}
