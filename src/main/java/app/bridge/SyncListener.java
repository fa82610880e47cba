package app.bridge;

/** Told when a task handed to another thread has run (whether it finished or threw). */
public interface SyncListener {
    void finish();
}
