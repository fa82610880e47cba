/*
 * Back-press handler for the speech-to-text manager, enabled from construction. While the view
 * model's status value is TRUE, it shows a confirmation dialog whose callback is
 * ActionConsumer(this, 0). Otherwise it finishes through finishWithResult.
 */
package app.ui2;

import androidx.activity.OnBackPressedCallback;

import com.solvavan.superrecorder.activity.SttManagerActivity;

import app.dialog.CheckableMessageDialog;

public final class SttBackCallback extends OnBackPressedCallback {
    public final SttManagerActivity activity;

    public SttBackCallback(SttManagerActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        SttManagerActivity sttManagerActivity = activity;
        // A null status counts as false, so back finishes directly.
        if (Boolean.TRUE.equals(sttManagerActivity.viewModel.statusObservable.getValue())) {
            CheckableMessageDialog dialog = new CheckableMessageDialog(sttManagerActivity, 2131951866);
            dialog.callback = new ActionConsumer(this, 0);
            dialog.show();
        } else {
            SttManagerActivity.finishWithResult(activity, this);
        }
    }
}
