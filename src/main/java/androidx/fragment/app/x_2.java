package androidx.fragment.app;

/**
 * Pair of values of the shrunk build read by MultiTaskRunnable's kind 8 (a request in b, its
 * holder in c); no built code constructs that kind.
 */
public final class x_2 {
    public Object b;
    public Object c;
}
