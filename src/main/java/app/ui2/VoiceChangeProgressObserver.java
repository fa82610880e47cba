/*
 * Shows the speaker task's progress on the activity's pending dialog item as a percentage, so 42
 * becomes "42%". Updates are dropped while saveOnStop is set, when the task is no longer the
 * activity's processor, or when no item is pending.
 */
package app.ui2;

import androidx.lifecycle.Observer;

import app.core2.SpeakerDiarizer;
import app.dialog.MessageItem;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;

// Live progress observer for the speaker task (matches by task identity)
public final class VoiceChangeProgressObserver implements Observer {

    public final VoiceChangeActivity activity;
    public final SpeakerDiarizer changeTask;

    public VoiceChangeProgressObserver(VoiceChangeActivity activity, SpeakerDiarizer changeTask) {
        this.activity = activity;
        this.changeTask = changeTask;
    }

    @Override
    public void onChanged(Object value) {
        Integer pct = (Integer) value;
        VoiceChangeActivity a = this.activity;
        // A null value changes nothing on screen.
        if (pct != null) {
            if (a.saveOnStop) return;
            // The task is compared by reference, so a newer task for the same source still rejects
            // an older task's progress.
            if (changeTask != a.processor) return;
            MessageItem messageItem = a.pendingTask;
            if (messageItem != null) {
                messageItem.setValueText(pct + "%");
                return;
            }
            return;
        }
        int i = VoiceChangeActivity.DEFAULT_FLAG;
        a.getClass();
    }
}
