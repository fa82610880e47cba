package dramerex;

/** A cancelled ads call (wraps the CancellationException). */
public class vp0 extends uq0 {
    public vp0(Throwable cause) {
        super(cause);
    }
}
