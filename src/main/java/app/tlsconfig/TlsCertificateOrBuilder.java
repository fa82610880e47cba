/*
 * Marker type for TlsCertificate messages and their builders, adding no methods.
 */
package app.tlsconfig;

import com.google.protobuf.MessageOrBuilder;

public interface TlsCertificateOrBuilder extends MessageOrBuilder {
}
