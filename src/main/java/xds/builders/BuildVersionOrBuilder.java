/*
 * Marker interface with no members of its own; it adds nothing to the read accessors of
 * MessageOrBuilder.
 */
package xds.builders;

import com.google.protobuf.MessageOrBuilder;

public interface BuildVersionOrBuilder extends MessageOrBuilder {
}
