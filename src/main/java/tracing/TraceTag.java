package tracing;

/** Tag attached to a traced task (plain declaration). */
public final class TraceTag {
}
