/*
 * Lifecycle observer with two modes fixed by the constructor. Mode 0 holds an activity and, on
 * ON_STOP only, cancels pending input events on the window's decor view when both window and decor
 * view exist. Mode 1 holds an x0_2 and accepts only ON_CREATE, at which point it passes itself to
 * the lifecycle's b and then calls b() on the target.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.x0_2;

public final class k_2 implements androidx.lifecycle.t_2 {
    public final int a;
    public final Object b;

    public k_2(ComponentActivity b) {
        this.a = 0;
        this.b = b;
    }

    public k_2(x0_2 b) {
        this.a = 1;
        this.b = b;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.v_2 source, Lifecycle$Event event) {
        View decorView;
        int kind = this.a;
        Object target = this.b;
        switch (kind) {
            case 0:
                if (event == Lifecycle$Event.ON_STOP) {
                    Window window = ((ComponentActivity) target).getWindow();
                    // peekDecorView returns the decor view only if it already exists, so a window
                    // that never built one, or a null window, leads to no action.
                    if (window != null) {
                        decorView = window.peekDecorView();
                    } else {
                        decorView = null;
                    }
                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (event == Lifecycle$Event.ON_CREATE) {
                    source.getLifecycle().b(this);
                    ((x0_2) target).b();
                    return;
                } else {
                    // In mode 1, any event other than ON_CREATE throws an IllegalStateException
                    // that names the event received.
                    throw new IllegalStateException(("Next event must be ON_CREATE, it was " + event).toString());
                }
        }
    }
}
