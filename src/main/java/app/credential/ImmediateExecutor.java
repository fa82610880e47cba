/*
 * Executor that runs each submitted task synchronously on the calling thread; both switch branches
 * call run, so the mode value never changes behavior.
 */
package app.credential;

import java.util.concurrent.Executor;

public final class ImmediateExecutor implements Executor {
    public final int mode;

    public ImmediateExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch(this.mode) {
            case 0:
                command.run();
                break;
            default:
                command.run();
                break;
        }
    }
}
