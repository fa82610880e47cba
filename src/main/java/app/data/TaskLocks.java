/*
 * Holds one shared MessageDispatcher, created once at class load and reachable as TaskLocks.lock.
 */
package app.data;

import app.tracking.MessageDispatcher;

public abstract class TaskLocks {
    public static final MessageDispatcher lock = new MessageDispatcher();
}
