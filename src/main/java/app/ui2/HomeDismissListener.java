/*
 * When the dialog it is attached to closes, for any reason, asks the home activity to set up its
 * recorder again.
 */
package app.ui2;

import android.content.DialogInterface;

import com.solvavan.superrecorder.activity.HomeActivity;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    public final HomeActivity activity;

    public HomeDismissListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int defaultPage = HomeActivity.DEFAULT_PAGE;
        this.activity.initRecorder();
    }
}
