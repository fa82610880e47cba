/*
 * Read-side interface for TypedExtensionConfig messages and their builders.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface TypedExtensionConfigOrBuilder extends MessageOrBuilder {
}
