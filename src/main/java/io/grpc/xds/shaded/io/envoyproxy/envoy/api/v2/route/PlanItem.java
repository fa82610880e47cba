/*
 * Interface extending MessageOrBuilder that declares no additional methods.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.MessageOrBuilder;

public interface PlanItem extends MessageOrBuilder {
}
