package binarylog.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * A message payload sent by a client or server.
 * 
 *
 * Protobuf type {@code grpc.binarylog.v1.Message}
 */
public interface MessageLogOrBuilder extends MessageOrBuilder {

}
