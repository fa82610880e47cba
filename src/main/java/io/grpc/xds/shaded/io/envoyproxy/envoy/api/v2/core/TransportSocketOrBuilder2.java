package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.MessageOrBuilder;

/**
 * Declares no members beyond the standard MessageOrBuilder read accessors.
 */
public interface TransportSocketOrBuilder2 extends
    MessageOrBuilder {

}
