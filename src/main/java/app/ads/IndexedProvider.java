package app.ads;

/** Returns an indexed provider element. */
public interface IndexedProvider {
    /**
     * The valid index range and out-of-range behavior are left to implementations.
     */
    Object get(int index);
}
