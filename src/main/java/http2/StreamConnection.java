package http2;

/** An HTTP/2 connection's stream table (plain declaration of the members called). */
public interface StreamConnection {
    StreamHandle findStream(int streamId);
}
