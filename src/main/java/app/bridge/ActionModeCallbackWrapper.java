/*
 * Wraps another action-mode callback so the host ApplyMode can update its own views around the
 * mode's lifetime. Create and item-click calls pass straight through, and prepare calls d1_2.c on
 * the host's sub-decor before delegating. Destroy delegates first and then tears down the host's
 * popup and view state. The final hiding is left to a PopupHideListener installed on a new
 * fadeAnimator.
 */
package app.bridge;

import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.g2_2;
import androidx.core.view.r1_2;

import java.util.WeakHashMap;

import actionmode.ActionModeCallback;
import actionmode.BaseActionMode;

public final class ActionModeCallbackWrapper implements ActionModeCallback {
    public final ApplyMode host;
    public final ActionModeCallback wrapped;

    public ActionModeCallbackWrapper(ApplyMode host, ActionModeCallback wrapped) {
        super();
        this.host = host;
        this.wrapped = wrapped;
    }

    @Override
    public final boolean onPrepare(BaseActionMode mode, MenuBuilder menu) {
        ViewGroup subDecor = this.host.subDecor;
        WeakHashMap animatorMap = r1_2.a;
        androidx.core.view.d1_2.c(subDecor);
        return this.wrapped.onPrepare(mode, menu);
    }

    @Override
    public final boolean onCreate(BaseActionMode mode, MenuBuilder menu) {
        return this.wrapped.onCreate(mode, menu);
    }

    @Override
    public final boolean onItemClicked(BaseActionMode mode, MenuItem item) {
        return this.wrapped.onItemClicked(mode, item);
    }

    @Override
    public final void onDestroy(BaseActionMode mode) {
        g2_2 animator;
        // The wrapped callback sees the destroy before any host state is cleared.
        this.wrapped.onDestroy(mode);
        ApplyMode host = this.host;
        if (host.actionModePopup != null) {
            // Cancels a queued showActionModePopup so the popup is not shown after the mode has
            // ended.
            host.window.getDecorView().removeCallbacks(host.showActionModePopup);
        }

        if (host.actionModeView != null) {
            animator = host.fadeAnimator;
            // A running animator gets b() before the field is overwritten with a new one.
            if (animator != null) {
                animator.b();
            }

            animator = r1_2.a(host.actionModeView);
            animator.a(0f);
            host.fadeAnimator = animator;
            // PopupHideListener finishes hiding the view when this animator reports its end.
            animator.d(new PopupHideListener(this));
        }

        CustomClusterTypeBuilder callback = host.appCompatCallback;
        if (callback != null) {
            // The callback receives the ending mode before host.actionMode is cleared below, so it
            // never receives null here.
            callback.onSupportActionModeFinished(host.actionMode);
        }

        host.actionMode = null;
        ViewGroup subDecor = host.subDecor;
        WeakHashMap animatorMap = r1_2.a;
        androidx.core.view.d1_2.c(subDecor);
        host.updateBackCallback();
    }
}
