package trace;

/** The current trace scope; closing it ends the traced section. */
public class TraceScope implements AutoCloseable {
    public static final TraceScope instance = new TraceScope();

    @Override
    public void close() {
    }
}
