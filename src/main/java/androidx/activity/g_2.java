/*
 * Context-ready callback that ignores the given context and calls the static ComponentActivity.u
 * with the activity captured at construction.
 */
package androidx.activity;

import android.content.Context;

import contextaware.ContextCallback;

public final class g_2 implements ContextCallback {
    public final ComponentActivity a;

    public g_2(ComponentActivity a) {
        this.a = a;
    }

    @Override
    public final void onContextReady(Context context) {
        ComponentActivity.u(this.a);
    }
}
