package dramerex;

/** Any other failure of an ads call, wrapped. */
public class cq0 extends uq0 {
    public cq0(Throwable cause) {
        super(cause);
    }
}
