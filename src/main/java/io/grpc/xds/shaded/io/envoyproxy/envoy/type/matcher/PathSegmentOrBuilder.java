package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view implemented by PathSegmentBuilder; declares nothing beyond MessageOrBuilder.
 */
public interface PathSegmentOrBuilder extends
    MessageOrBuilder {
}
