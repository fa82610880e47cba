/*
 * Marker interface that adds nothing beyond MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface SocketOptionOrBuilder extends MessageOrBuilder {
}
