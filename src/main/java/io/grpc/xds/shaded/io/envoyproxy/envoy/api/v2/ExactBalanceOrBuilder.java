/*
 * Adds nothing to MessageOrBuilder; ExactBalanceBuilder implements it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2;

import com.google.protobuf.MessageOrBuilder;

public interface ExactBalanceOrBuilder
    extends
        MessageOrBuilder {
}
