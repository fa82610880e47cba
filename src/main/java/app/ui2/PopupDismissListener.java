/*
 * Resets the source arrow to its unrotated position when the popup closes.
 */
package app.ui2;

import android.widget.PopupWindow;

import com.solvavan.superrecorder.activity.MicSourceActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MicSourceActivity activity;

    public PopupDismissListener(MicSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.arrowView.setRotation(0f);
    }
}
