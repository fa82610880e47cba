/*
 * Marker type extending MessageOrBuilder, implemented by VirtualClusterBuilder.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface VirtualClusterOrBuilder extends MessageOrBuilder {
}
