package binarylog.builders;

import com.google.protobuf.MessageOrBuilder;

/**
 * A header sent from client.
 * 
 *
 * Protobuf type {@code grpc.binarylog.v1.ClientHeader}
 */
public interface ClientHeaderOrBuilder extends
    MessageOrBuilder {

}
