package tracing;

/** Tracing backend; with none installed every call is a no-op. */
public final class TraceBackend {
    public static final TraceTag DEFAULT_TAG = new TraceTag();
}
