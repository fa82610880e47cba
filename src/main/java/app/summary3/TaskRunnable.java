/*
 * Wraps a task in a Runnable whose run path is picked by an integer kind fixed at construction.
 */
package app.summary3;

import com.vungle.ads.internal.util.c0_2;

import functions.ResultSupplier;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final ResultSupplier task;

    public TaskRunnable(int kind, ResultSupplier task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ResultSupplier task = this.task;
        // Kind 0 calls the task directly; every other value hands it to c0_2.a instead.
        switch (kind) {
            default:
                c0_2.a(task);
                return;
            case 0:
                task.invoke();
                return;
        }
    }
}
