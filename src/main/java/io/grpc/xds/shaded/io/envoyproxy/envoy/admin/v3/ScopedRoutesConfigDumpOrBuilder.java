/*
 * Read-only view of a ScopedRoutesConfigDump message that declares no members of its own.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.admin.v3;

import com.google.protobuf.MessageOrBuilder;

public interface ScopedRoutesConfigDumpOrBuilder extends MessageOrBuilder {
}
