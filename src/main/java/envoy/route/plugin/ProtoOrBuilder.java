/*
 * Extends MessageOrBuilder without declaring any members of its own.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface ProtoOrBuilder extends MessageOrBuilder {}
