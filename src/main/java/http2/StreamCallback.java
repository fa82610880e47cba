package http2;

/** Visits the active streams of a connection one by one. */
public interface StreamCallback {
    void onStream(StreamHandle stream);
}
