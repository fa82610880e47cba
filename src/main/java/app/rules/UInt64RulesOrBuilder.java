/*
 * Read interface for UInt64Rules messages and builders, adding nothing to MessageOrBuilder.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface UInt64RulesOrBuilder extends MessageOrBuilder {}
