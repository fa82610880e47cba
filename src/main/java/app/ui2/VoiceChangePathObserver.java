/*
 * Reacts to the result path a SpeakerDiarizer publishes. A null or empty path cancels speaker
 * mode, and a real path is posted to MainThread.B() as a q_2 built from the activity, the file and
 * the task. Results are ignored while saveOnStop is set.
 */
package app.ui2;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.core2.SpeakerDiarizer;
import app.net.MainThread;
import com.applovin.impl.mediation.q_2;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;

import java.io.File;

// Observes the result path of the current speaker task and passes the finished file on
public final class VoiceChangePathObserver implements Observer {

    public final VoiceChangeActivity activity;
    public final SpeakerDiarizer changeTask;

    public VoiceChangePathObserver(VoiceChangeActivity activity, SpeakerDiarizer changeTask) {
        this.activity = activity;
        this.changeTask = changeTask;
    }

    @Override
    public void onChanged(Object value) {
        String path = (String) value;
        VoiceChangeActivity a = this.activity;
        if (a.saveOnStop) return;
        // The identity check drops results from an earlier task that a newer toggle has replaced.
        if (changeTask != a.processor) return;
        if (TextUtils.isEmpty(path)) {
            a.cancelSpeakerMode();
            return;
        }
        final File newAudioFile = new File(path);
        final SpeakerDiarizer changeTask = this.changeTask;
        MainThread.B().post(new q_2(a, 2, newAudioFile, changeTask));
    }
}
