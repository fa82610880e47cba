/*
 * Lifecycle observer that acts on ON_DESTROY only: it clears the helper's b field, calls a() on
 * the view model store unless the activity is changing configurations, and calls a() on the
 * fully-drawn executor cast to t_2.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle$Event;

public final class l_2 implements androidx.lifecycle.t_2 {
    public final ComponentActivity a;

    public l_2(ComponentActivity a) {
        this.a = a;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.v_2 source, Lifecycle$Event event) {
        if (event == Lifecycle$Event.ON_DESTROY) {
            this.a.mContextAwareHelper.b = null;
            // Skipped while isChangingConfigurations is true, so a destroy caused by a
            // configuration change leaves the store untouched.
            if (!this.a.isChangingConfigurations()) {
                this.a.getViewModelStore().a();
            }
            ((t_2) this.a.mReportFullyDrawnExecutor).a();
        }
    }
}
