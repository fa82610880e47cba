/*
 * Declares no members beyond those inherited from MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.MessageOrBuilder;

public interface x_2 extends MessageOrBuilder {
}
