/*
 * Marker interface for BuildVersionBuilder, adding nothing to MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface BuildVersionOrBuilder extends MessageOrBuilder {
}
