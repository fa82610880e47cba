/*
 * Implemented by LocalReplyConfigBuilder; it adds nothing beyond MessageOrBuilder.
 */
package envoy.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface LocalReplyConfigOrBuilder
    extends MessageOrBuilder {}
