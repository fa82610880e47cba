/*
 * Declares a type that adds nothing to MessageOrBuilder.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface EnumRulesOrBuilder extends MessageOrBuilder {}
