/*
 * Queues ResultSupplier actions in d and runs them from a(), which holds lock b while it sets flag
 * c, invokes every queued action in insertion order and then empties the list.
 */
package androidx.activity;

import functions.ResultSupplier;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class b0_2 {
    public final Object b = new Object();

    public final ArrayList<ResultSupplier> d = new ArrayList<>();

    public Executor a;
    public boolean c;

    public b0_2(t_2 executor, e_2 reportAction) {
    }

    public final void a() {
        synchronized (b) {
            c = true;
            for (ResultSupplier pendingAction : d) {
                pendingAction.invoke();
            }
            // Clearing only after the loop means each action queued before the call runs exactly
            // once per call.
            d.clear();
        }
    }
}
