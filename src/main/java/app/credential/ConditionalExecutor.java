/*
 * Executes submitted tasks synchronously on the caller's thread, with no queue; mode 0 and every
 * value other than 1 take the same run path, so only mode 1 changes behavior.
 */
package app.credential;

import java.util.concurrent.Executor;

public final class ConditionalExecutor implements Executor {
    public final int mode;

    public ConditionalExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch(this.mode) {
            case 0:
                command.run();
                break;
            case 1:
                // Mode 1 drops the task without running it.
                break;
            default:
                command.run();
                break;
        }
    }
}
