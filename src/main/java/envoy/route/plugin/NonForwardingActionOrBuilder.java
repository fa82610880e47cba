/*
 * Adds no members to MessageOrBuilder; NonForwardingActionBuilder implements it.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface NonForwardingActionOrBuilder extends MessageOrBuilder {
}
