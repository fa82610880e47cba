package executors;

import java.util.concurrent.Executor;

/**
 * Runs its tasks one after the other.
 */
public interface SequentialExecutor extends Executor {
}
