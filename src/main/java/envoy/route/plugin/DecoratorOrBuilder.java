/*
 * Declares no members beyond MessageOrBuilder; DecoratorBuilder implements it.
 */
package envoy.route.plugin;

import com.google.protobuf.MessageOrBuilder;

public interface DecoratorOrBuilder extends MessageOrBuilder {}
