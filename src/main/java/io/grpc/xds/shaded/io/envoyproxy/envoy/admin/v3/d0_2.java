/*
 * Declares no members of its own and only extends MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.MessageOrBuilder;

public interface d0_2 extends
    MessageOrBuilder {
}
