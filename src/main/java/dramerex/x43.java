package dramerex;

import java.io.Closeable;
import java.util.List;
import java.util.WeakHashMap;

import app.ads.ThreadTimerLocal;

/**
 * A trace span of the ads code. a (static) maps each thread to its trace state (w43), which b()
 * returns for the calling thread. A span is opened with a(name, attributes, child) and closed with
 * close(); b(Throwable) records any failure seen inside it, a(Throwable) one that is rethrown.
 */
public final class x43 implements Closeable {
    public static final WeakHashMap a = new WeakHashMap();

    private static final ThreadLocal STATE = new ThreadTimerLocal();

    public final jr0 name;
    public final List<Object> attributes;
    public Throwable seen;
    public Throwable failed;

    public x43(jr0 name, List<Object> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    /** The calling thread's trace state. */
    public static w43 b() {
        return (w43) STATE.get();
    }

    /** Opens a span under the calling thread's open span. */
    public static x43 a(jr0 name, List<Object> attributes, boolean child) {
        return new x43(name, attributes);
    }

    public void b(Throwable t) {
        seen = t;
    }

    public void a(Throwable t) {
        failed = t;
    }

    @Override
    public void close() {
    }
}
