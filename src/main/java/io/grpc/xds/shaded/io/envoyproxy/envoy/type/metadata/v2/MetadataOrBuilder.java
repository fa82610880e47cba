package io.grpc.xds.shaded.io.envoyproxy.envoy.type.metadata.v2;

import com.google.protobuf.MessageOrBuilder;

/**
 * Declares no accessors of its own; only the MessageOrBuilder methods apply.
 */
public interface MetadataOrBuilder extends
    MessageOrBuilder {
  
}
