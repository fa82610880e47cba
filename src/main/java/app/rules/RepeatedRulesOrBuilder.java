/*
 * Read-side interface for RepeatedRules, adding nothing to MessageOrBuilder.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface RepeatedRulesOrBuilder extends MessageOrBuilder {}
