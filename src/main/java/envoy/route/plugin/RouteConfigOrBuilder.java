/*
 * Marker interface with no members of its own; it only extends protobuf's MessageOrBuilder.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface RouteConfigOrBuilder extends MessageOrBuilder {
}
