/*
 * Declares no members beyond MessageOrBuilder; TracingBuilder implements it.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface TracingOrBuilder extends MessageOrBuilder {}
