/*
 * Completes an action mode's teardown once the animator started in
 * ActionModeCallbackWrapper.onDestroy ends. The action-mode view becomes GONE. A popup is
 * dismissed if there is one; otherwise d1_2.c is called on the view's parent when that parent is a
 * View. The mode is then killed and d(null) is passed to the animator that installed this
 * listener. Finally the field is cleared and d1_2.c runs on the sub-decor.
 */
package app.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.i2_2;
import androidx.core.view.r1_2;

import java.util.WeakHashMap;

public final class PopupHideListener extends i2_2 {
    public final ActionModeCallbackWrapper wrapper;

    public PopupHideListener(ActionModeCallbackWrapper wrapper) {
        super();
        this.wrapper = wrapper;
    }

    @Override
    public final void onAnimationEnd() {
        this.wrapper.host.actionModeView.setVisibility(8);
        PopupWindow popup = this.wrapper.host.actionModePopup;
        if (popup != null) {
            popup.dismiss();
        }
        else if (this.wrapper.host.actionModeView.getParent() instanceof View) {
            View parent = (View) this.wrapper.host.actionModeView.getParent();
            WeakHashMap animatorMap = r1_2.a;
            androidx.core.view.d1_2.c(parent);
        }

        this.wrapper.host.actionModeView.killMode();
        this.wrapper.host.fadeAnimator.d(null);
        this.wrapper.host.fadeAnimator = null;
        ViewGroup subDecor = this.wrapper.host.subDecor;
        WeakHashMap animatorMap = r1_2.a;
        androidx.core.view.d1_2.c(subDecor);
    }
}
