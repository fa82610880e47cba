/*
 * Extends MessageOrBuilder and declares no methods of its own.
 */
package app.proto.parsers;

import com.google.protobuf.MessageOrBuilder;

public interface MessageKindOrBuilder extends MessageOrBuilder {}
