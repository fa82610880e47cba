package app.context;

/** Restores captured contexts. Plain declaration (PROJECT.md convention 3): only a case of app.ads.DispatchRunnable2 that no built code constructs refers to it. */
public class ContextCaptures {
    public static final ContextCaptures DEFAULT = new ContextCaptures();

    /** Makes capture current until the returned scope closes. */
    public AutoCloseable restore(ContextCapture capture) {
        return () -> {
        };
    }
}
