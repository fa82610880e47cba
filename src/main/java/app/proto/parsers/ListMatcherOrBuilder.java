/*
 * Marker interface: extends MessageOrBuilder without adding any methods.
 */
package app.proto.parsers;

import com.google.protobuf.MessageOrBuilder;

public interface ListMatcherOrBuilder extends MessageOrBuilder {
}
