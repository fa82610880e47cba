/*
 * Marker interface for SocketOptionsOverrideBuilder, adding nothing to MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface SocketOptionsOverrideOrBuilder extends MessageOrBuilder {
}
