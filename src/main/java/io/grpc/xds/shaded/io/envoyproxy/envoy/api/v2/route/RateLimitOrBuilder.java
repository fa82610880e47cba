/*
 * Adds no members to MessageOrBuilder; it acts purely as a common type.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.MessageOrBuilder;

public interface RateLimitOrBuilder extends
    MessageOrBuilder {

}
