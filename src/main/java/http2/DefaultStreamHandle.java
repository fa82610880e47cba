package http2;

/** A connection's own stream, known by its id (plain declaration of the members called). */
public abstract class DefaultStreamHandle implements StreamHandle {
    public int id;
}
