/*
 * Adds no methods to MessageOrBuilder; TimestampRulesBuilder implements it.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface TimestampRulesOrBuilder extends MessageOrBuilder {
}
