/*
 * Marker type for TlsSessionTicketKeys messages and builders, adding no methods.
 */
package app.tlsconfig;

import com.google.protobuf.MessageOrBuilder;

public interface TlsSessionTicketKeysOrBuilder extends MessageOrBuilder {
}
