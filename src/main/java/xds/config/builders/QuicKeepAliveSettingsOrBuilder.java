/*
 * Marker interface for QuicKeepAliveSettingsBuilder; it declares no members of its own.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface QuicKeepAliveSettingsOrBuilder extends MessageOrBuilder {
}
