/*
 * Empty marker interface that extends protobuf's MessageOrBuilder and declares no members of its
 * own.
 */
package alts.endpoint;

import com.google.protobuf.MessageOrBuilder;

public interface ExtendedMessageOrBuilder extends MessageOrBuilder {
}
