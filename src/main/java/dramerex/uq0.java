package dramerex;

/** An ads failure that passes through the span wrapper unchanged. */
public class uq0 extends RuntimeException {
    public uq0(Throwable cause) {
        super(cause);
    }
}
