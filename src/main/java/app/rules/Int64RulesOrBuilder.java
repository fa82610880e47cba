/*
 * Read interface for Int64Rules messages and builders, adding nothing to MessageOrBuilder.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface Int64RulesOrBuilder extends MessageOrBuilder {}
