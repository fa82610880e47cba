package transport;

import rpc.ViewStateKey;

/** A retriable call's stream (plain declaration of the members used). */
public abstract class TransportStream {
    public static final ViewStateKey ATTEMPTS_KEY = new ViewStateKey("previous-rpc-attempts");

    /** Sends the buffered messages of the request on this stream. */
    public abstract void drain(ConnectionRequest request);
}
