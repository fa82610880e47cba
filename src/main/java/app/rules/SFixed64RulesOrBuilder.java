/*
 * Marker interface extending MessageOrBuilder; it declares no members of its own.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface SFixed64RulesOrBuilder extends MessageOrBuilder {
}
