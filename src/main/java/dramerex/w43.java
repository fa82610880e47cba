package dramerex;

/**
 * The trace state of one thread: a is its open span (null when none), b the thread's CPU time in
 * ms when it was first asked for, c its parent state. app.ads.ThreadTimerLocal creates one per
 * thread and registers it in x43.a.
 */
public final class w43 {
    public Object a;
    public final long b;
    public final Object c;

    public w43(Object openSpan, long threadTimeMs, Object parent) {
        this.a = openSpan;
        this.b = threadTimeMs;
        this.c = parent;
    }
}
