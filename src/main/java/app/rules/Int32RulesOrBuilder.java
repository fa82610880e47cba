/*
 * Read interface for Int32Rules messages and builders, adding nothing to MessageOrBuilder.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface Int32RulesOrBuilder extends MessageOrBuilder {}
