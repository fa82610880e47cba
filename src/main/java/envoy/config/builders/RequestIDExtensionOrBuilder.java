/*
 * Read-side interface that RequestIDExtensionBuilder implements, declaring nothing beyond
 * MessageOrBuilder.
 */
package envoy.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface RequestIDExtensionOrBuilder extends MessageOrBuilder {
}
