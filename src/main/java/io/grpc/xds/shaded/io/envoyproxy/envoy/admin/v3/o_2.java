/*
 * Declares no members of its own beyond those of MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.MessageOrBuilder;

public interface o_2 extends MessageOrBuilder {
}
