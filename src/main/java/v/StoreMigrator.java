package v;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The shared sync/settings state (SyncStateHolder.syncState): screens register observers of its
 * changes, and TaskRunner's migration case (which no built code constructs) flags a running and a
 * finished migration here.
 */
public final class StoreMigrator {
    public final int kind;
    public final Object migrating = new AtomicBoolean(false);
    public final Object migrated = new AtomicBoolean(false);
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public StoreMigrator(int kind) {
        this.kind = kind;
    }

    /** Registers a task run on each state change. */
    public void observe(Runnable observer) {
        observers.add(observer);
    }

    /** Stored data of one settings key, for TaskRunner's migration case. */
    public Object load(String key) {
        return null;
    }

    /** Migrates one settings group, for TaskRunner's migration case. */
    public Object migrate(String name, Object... parts) {
        return null;
    }
}
