/*
 * Marker interface that declares nothing beyond what MessageOrBuilder provides.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v3;

import com.google.protobuf.MessageOrBuilder;

public interface ParsedToken extends MessageOrBuilder {

}
