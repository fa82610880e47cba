/*
 * When the trim progress dialog is dismissed, stops any running format conversion and any running
 * trim task; a result from the dialog is ignored.
 */
package app.ui2;

import android.os.AsyncTask;

import com.solvavan.superrecorder.activity.TrimAudioActivity;

import app.audio4.AudioEditor;
import app.dialog.ResultCallback;
import app.recorder.stt.AmrConverter;

public final class TrimCancelCallback implements ResultCallback {
    public final TrimAudioActivity activity;

    public TrimCancelCallback(TrimAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismissed() {
        TrimAudioActivity activity = this.activity;
        AmrConverter converter = activity.convertTask;
        if (converter != null) {
            // The flag is set before the runner is cancelled, and the field is cleared so a later
            // dismiss does nothing more here.
            converter.cancelled = true;
            converter.runner.cancel();
            activity.convertTask = null;
        }

        AsyncTask task = activity.trimTask;
        if (task != null && !task.isCancelled()) {
            TrimAudioTask trimTask = activity.trimTask;
            AudioEditor cutter = trimTask.cutter;
            if (cutter != null) {
                // The editor is stopped first, then the task is cancelled with interruption
                // allowed.
                cutter.cancel();
            }

            trimTask.cancel(true);
        }
    }

    @Override
    public final void onResult(Object result) {
    }
}
