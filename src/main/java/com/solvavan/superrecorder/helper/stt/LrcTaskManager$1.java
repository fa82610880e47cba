package com.solvavan.superrecorder.helper.stt;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.b_2;

import java.util.Iterator;
import java.util.Set;

class LrcTaskManager$1 implements DefaultLifecycleObserver {
    public final LrcTaskManager manager;

    public LrcTaskManager$1(LrcTaskManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        b_2.a(this, owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // drop every task registered for this lifecycle
        Set removeOwnerTask = (Set) this.manager.ownerTasks.remove(owner.getLifecycle().toString());
        if (removeOwnerTask != null) {
            Iterator it = removeOwnerTask.iterator();
            while (it.hasNext()) {
                this.manager.tasks.remove((String) it.next());
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        b_2.c(this, owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        b_2.d(this, owner);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        b_2.e(this, owner);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        b_2.f(this, owner);
    }
}
