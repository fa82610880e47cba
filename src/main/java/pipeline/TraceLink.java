package pipeline;

/** Link between two traced tasks (plain declaration). */
public final class TraceLink {
}
