package clientstream;

import io.grpc.Metadata;
import io.grpc.Status;

/** Client side of a call's stream (plain declaration of the members called). */
public interface ClientStream {
    void reportStatus(Metadata trailers, Status status, boolean stopDelivery);
}
