/*
 * TlsSessionTicketKeysOrBuilder adds no members; it exposes MessageOrBuilder for
 * TlsSessionTicketKeysBuilder.
 */
package xds.tls.proto;

import com.google.protobuf.MessageOrBuilder;

public interface TlsSessionTicketKeysOrBuilder extends
    MessageOrBuilder {
}
