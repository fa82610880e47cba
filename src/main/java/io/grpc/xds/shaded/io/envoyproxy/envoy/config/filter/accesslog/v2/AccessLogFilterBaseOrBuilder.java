/*
 * Marker interface that adds nothing to the protobuf message-or-builder contract.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.filter.accesslog.v2;

import com.google.protobuf.MessageOrBuilder;

public interface AccessLogFilterBaseOrBuilder extends MessageOrBuilder {
}
