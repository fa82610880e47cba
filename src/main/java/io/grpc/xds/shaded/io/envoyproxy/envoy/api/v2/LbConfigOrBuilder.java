/*
 * Declares no members beyond those inherited from MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.MessageOrBuilder;

public interface LbConfigOrBuilder
    extends
        MessageOrBuilder {
}
