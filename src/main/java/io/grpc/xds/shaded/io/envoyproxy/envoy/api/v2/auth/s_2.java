/*
 * Adds nothing beyond MessageOrBuilder; q_2 implements it.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;

import com.google.protobuf.MessageOrBuilder;

public interface s_2 extends
  MessageOrBuilder {
}
