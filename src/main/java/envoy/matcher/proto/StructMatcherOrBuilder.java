/*
 * Marker interface for the struct matcher message and its builder.
 */
package envoy.matcher.proto;

import com.google.protobuf.MessageOrBuilder;

public abstract interface StructMatcherOrBuilder extends MessageOrBuilder {
}
