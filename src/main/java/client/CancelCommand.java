package client;

import io.grpc.Status;
import pipeline.TraceLink;

/** Command closing every stream of a connection with a status (plain declaration of the members read). */
public class CancelCommand {
    public TraceLink link;
    public Status reason;
}
