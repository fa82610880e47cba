/*
 * Marker interface extending MessageOrBuilder with no members of its own.
 */
package xds.bootstrap.builders;

import com.google.protobuf.MessageOrBuilder;

public interface TypedExtensionConfigOrBuilder extends MessageOrBuilder {
}
