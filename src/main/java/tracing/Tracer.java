package tracing;

/** Task tracing entry points; no backend is installed, so they record nothing. */
public final class Tracer {
    public static final TraceBackend BACKEND = new TraceBackend();

    public static void startTask() {
    }

    public static void linkIn() {
    }

    public static void attachTag() {
    }
}
