/*
 * Adds no members to MessageOrBuilder; HedgePolicyBuilder implements it.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface HedgePolicyOrBuilder extends MessageOrBuilder {
}
