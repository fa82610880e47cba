/*
 * TlsKeyLogOrBuilder adds no members; it exposes MessageOrBuilder for TlsKeyLogBuilder.
 */
package xds.tls.proto;

import com.google.protobuf.MessageOrBuilder;

public interface TlsKeyLogOrBuilder extends
    MessageOrBuilder {
}
