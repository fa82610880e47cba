package http2;

/** One stream of an HTTP/2 connection (plain declaration of the members called). */
public interface StreamHandle {
    void close();
}
