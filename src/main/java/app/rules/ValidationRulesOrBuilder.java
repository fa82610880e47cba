/*
 * Marker interface extending MessageOrBuilder; it adds no methods of its own.
 */
package app.rules;

import com.google.protobuf.MessageOrBuilder;

public interface ValidationRulesOrBuilder extends MessageOrBuilder {
}
