/*
 * Adds no members to MessageOrBuilder; InternalRedirectPolicyBuilder implements it.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface InternalRedirectPolicyOrBuilder extends MessageOrBuilder {
}
