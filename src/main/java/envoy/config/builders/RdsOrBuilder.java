/*
 * Implemented by RdsBuilder; it adds nothing beyond MessageOrBuilder.
 */
package envoy.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface RdsOrBuilder
    extends MessageOrBuilder {}
