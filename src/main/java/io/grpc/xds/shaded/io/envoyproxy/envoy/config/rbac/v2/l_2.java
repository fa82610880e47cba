/*
 * Builder-or-message view of a message with no accessors beyond the library's MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.rbac.v2;

import com.google.protobuf.MessageOrBuilder;

public interface l_2 extends MessageOrBuilder {
}
