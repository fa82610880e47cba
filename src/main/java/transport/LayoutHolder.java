package transport;

/** Holds the stream of a call (plain declaration of the members used). */
public abstract class LayoutHolder {
    public TransportStream stream;
}
