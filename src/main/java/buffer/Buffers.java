package buffer;

/** A transport byte buffer of the shrunk build; empty is the shared buffer with no bytes. */
public class Buffers {
    public static final Buffers empty = new Buffers();

    public int byteCount() {
        return 0;
    }

    public Buffers unwrap() {
        return this;
    }
}
