/*
 * Read-side interface for AnyRules, adding nothing to MessageOrBuilder.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface AnyRulesOrBuilder extends MessageOrBuilder {}
