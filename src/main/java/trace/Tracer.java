package trace;

/** Opens the trace scope that DispatchHolder.sendRequest closes again. */
public final class Tracer {
    public static void begin() {
    }
}
