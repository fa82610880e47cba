/*
 * Lifecycle observer with two modes fixed by the constructor. Mode 0 holds an activity and, on
 * whatever event arrives first, calls ensureViewModelStore and then passes itself to the
 * lifecycle's b. Mode 1 holds an array of h_2 and returns at once when the array is empty.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle$Event;

import export.ExportController;

public final class m_2 implements androidx.lifecycle.t_2 {
    public final int a;
    public final Object b;

    public m_2(ComponentActivity b) {
        this.a = 0;
        this.b = b;
    }

    public m_2(androidx.lifecycle.h_2[] b) {
        this.a = 1;
        this.b = b;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.v_2 source, Lifecycle$Event event) {
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) target;
                // No event type is checked, so this runs on any event delivered to the observer.
                componentActivity.ensureViewModelStore();
                componentActivity.getLifecycle().b(this);
                return;
            default:
                ExportController exportController = new ExportController(4);
                androidx.lifecycle.h_2[] handlers = (androidx.lifecycle.h_2[]) target;
                if (handlers.length > 0) {
                    androidx.lifecycle.h_2 handler = handlers[0];
                    throw null;
                }
                if (handlers.length > 0) {
                    androidx.lifecycle.h_2 handler = handlers[0];
                    throw null;
                }
                return;
        }
    }
}
