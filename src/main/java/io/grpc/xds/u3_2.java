package io.grpc.xds;

/**
 * A priority balancer: its logger f, the priority in use k, and g, which tries the next priority.
 * Only app.motion.ViewTaskRunnable's default case, which nothing constructs, reads it.
 */
public abstract class u3_2 {
    public Log f;
    public String k;

    public abstract void g();

    /** Logs format at level, with args filled in. */
    public interface Log {
        void a(int level, String format, Object... args);
    }
}
