/*
 * Implemented by TracingHttpBuilder; it declares no members beyond MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.trace.v2;

import com.google.protobuf.MessageOrBuilder;

public interface TracingHttpOrBuilder extends MessageOrBuilder {
}
