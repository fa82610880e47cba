/*
 * Declares no members beyond MessageOrBuilder; VhdsBuilder implements it.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface VhdsOrBuilder extends MessageOrBuilder {}
