/*
 * Adds no members of its own beyond MessageOrBuilder.
 */
package envoy.config.builders;

import com.google.protobuf.MessageOrBuilder;

public interface ResponseMapperOrBuilder
    extends MessageOrBuilder {}
