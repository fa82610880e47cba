/*
 * Read view of the message; adds nothing beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.MessageOrBuilder;

public interface ConsistentHashingLbConfigOrBuilder extends
        MessageOrBuilder {
}
