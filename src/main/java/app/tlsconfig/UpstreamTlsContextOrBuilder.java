/*
 * Marker interface adding no methods of its own to MessageOrBuilder.
 */
package app.tlsconfig;

import com.google.protobuf.MessageOrBuilder;

public interface UpstreamTlsContextOrBuilder extends MessageOrBuilder {
}
