/*
 * On dialog dismissal, reapplies the record source from the current mic, the captured internal
 * axis and the current channel.
 */
package app.ui2;

import android.content.DialogInterface;

import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Internal;

public final class SourceDismissListener implements DialogInterface.OnDismissListener {
    public final SettingActivity activity;
    public final RecordSourceAxis$Internal internalAxis;

    public SourceDismissListener(SettingActivity activity, RecordSourceAxis$Internal internalAxis) {
        this.activity = activity;
        this.internalAxis = internalAxis;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // sourceConfig is read at dismiss time, so changes made while the dialog was open are
        // included.
        activity.applyRecordSource(
                activity.sourceConfig.mic,
                internalAxis,
                activity.getRecordChannel());
    }
}
