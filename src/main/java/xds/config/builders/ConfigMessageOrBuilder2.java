/*
 * Declares a message-or-builder type that adds no members to protobuf's MessageOrBuilder.
 */
package xds.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface ConfigMessageOrBuilder2
    extends
    MessageOrBuilder {}
