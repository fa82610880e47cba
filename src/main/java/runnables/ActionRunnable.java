package runnables;

import java.util.ArrayList;

import app.recorder.source.SourceModeRegistry;

/**
 * Posted step of the shrunk build; kind picks it. 17: the source modes are loaded, so the actions
 * that waited for them run, in the order they were queued.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SourceModeRegistry registry = (SourceModeRegistry) target;
        ArrayList<Runnable> pending = new ArrayList<>(registry.pendingActions);
        registry.pendingActions.clear();
        for (Runnable action : pending) {
            action.run();
        }
    }
}
