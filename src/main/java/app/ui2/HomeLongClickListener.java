/*
 * Handles a long press on the home screen by offering a timed recording, unless recording is
 * already under way.
 */
package app.ui2;

import android.view.View;

import com.solvavan.superrecorder.activity.HomeActivity;

import app.dialog.BaseDialog;
import app.dialog.DurationPickerItem;
import app.media.PrefsStore;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final HomeActivity activity;

    public HomeLongClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        HomeActivity activity = this.activity;
        boolean handled;
        // Returning false while recording leaves the long press unconsumed, so no picker appears.
        if (activity.recordManager.isActivelyRecording()) {
            handled = false;
        } else {
            // The picker starts at the last stored timer length in milliseconds, or 60000 (one
            // minute) when none has been saved.
            long duration = PrefsStore.getInstance().prefs.getLong("k_timer_record_duration", 60000L);
            BaseDialog dialog = new DurationPickerItem(activity, duration);
            // The callback is set before show() so a choice made in the dialog reaches
            // TimerRecordCallback.
            dialog.callback = new TimerRecordCallback(activity);
            dialog.show();
            handled = true;
        }

        return handled;
    }
}
