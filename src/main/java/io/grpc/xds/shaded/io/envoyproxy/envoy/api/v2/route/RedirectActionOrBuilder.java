/*
 * Extends MessageOrBuilder without declaring any accessors of its own.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.route;

import com.google.protobuf.MessageOrBuilder;

public interface RedirectActionOrBuilder extends
    MessageOrBuilder {

}
