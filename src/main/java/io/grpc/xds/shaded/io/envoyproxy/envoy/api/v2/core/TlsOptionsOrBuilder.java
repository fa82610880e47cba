/*
 * Marks types readable as TlsOptions and adds nothing to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.core;

import com.google.protobuf.MessageOrBuilder;

public interface TlsOptionsOrBuilder extends
    MessageOrBuilder {
}
