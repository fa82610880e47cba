/*
 * Adds nothing to MessageOrBuilder; j2_2 implements it as its typed view.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.MessageOrBuilder;

public interface k2_2 extends MessageOrBuilder {
}
