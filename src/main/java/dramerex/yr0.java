package dramerex;

/** A timed-out ads call (wraps the TimeoutCancellationException). */
public class yr0 extends uq0 {
    public yr0(Throwable cause) {
        super(cause);
    }
}
