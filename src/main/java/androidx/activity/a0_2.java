/*
 * Declares a single callback that receives a previous and a new u0_2 state, the window, its decor
 * view and two change flags.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

public interface a0_2 {
    void a(u0_2 previousState,
           u0_2 newState, Window window,
           View decorView,
           boolean firstChanged, boolean secondChanged);
}
