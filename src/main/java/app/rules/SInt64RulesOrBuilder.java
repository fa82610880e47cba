/*
 * Declares a type that adds nothing to MessageOrBuilder.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface SInt64RulesOrBuilder extends MessageOrBuilder {}
