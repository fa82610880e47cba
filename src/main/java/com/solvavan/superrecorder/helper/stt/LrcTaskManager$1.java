/*
 * Lifecycle observer that, when its owner is destroyed, removes every request the manager recorded
 * for that lifecycle; the other callbacks only forward to the interface defaults.
 */
package com.solvavan.superrecorder.helper.stt;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;
import java.util.Set;

class LrcTaskManager$1 implements DefaultLifecycleObserver {
    public final app.core2.CloudSttPathResolver manager;

    public LrcTaskManager$1(app.core2.CloudSttPathResolver manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    /**
     * The map key is the lifecycle's toString(), so registration must use that same string. Each
     * key in the removed set is also removed from manager.requests, and a null set means nothing
     * was registered.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // drop every task registered for this lifecycle
        Set removeOwnerTask = (Set) this.manager.keysByLifecycle.remove(owner.getLifecycle().toString());
        if (removeOwnerTask != null) {
            Iterator it = removeOwnerTask.iterator();
            while (it.hasNext()) {
                this.manager.requests.remove((String) it.next());
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
