/*
 * Adds no methods to MessageOrBuilder; it only gives the type a name.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface MessageRulesOrBuilder extends MessageOrBuilder {
}
