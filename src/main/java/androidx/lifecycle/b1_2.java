package androidx.lifecycle;

/**
 * Hands one lifecycle event to a registry, at most once: running it again, after a newer event
 * replaced it, does nothing.
 */
public final class b1_2 implements Runnable {
    public final LifecycleRegistry registry;
    public final Lifecycle.Event event;
    public boolean executed;

    public b1_2(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!executed) {
            registry.handleLifecycleEvent(event);
            executed = true;
        }
    }
}
