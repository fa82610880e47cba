/*
 * Read-access interface implemented by RuntimeLayerBuilder; it adds nothing to MessageOrBuilder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.bootstrap.v3;

import com.google.protobuf.MessageOrBuilder;

public interface RuntimeLayerOrBuilder extends MessageOrBuilder 
{

}
