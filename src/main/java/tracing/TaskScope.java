package tracing;

/** Closes a traced task; with no backend closing records nothing. */
public final class TaskScope implements java.io.Closeable {
    public static final TaskScope INSTANCE = new TaskScope();

    @Override
    public void close() {
    }
}
