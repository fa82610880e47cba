/*
 * Declares no members of its own beyond those of MessageOrBuilder.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface PolicyOrBuilder extends MessageOrBuilder {
}
