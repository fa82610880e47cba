/*
 * Registered with ModelDownloader2 while the speaker model is not ready. When the downloader calls
 * onReady, it checks the "speakerPack" mode again. If that mode's state is 5 and the activity is
 * not saving, it runs DispatchRunnable type 17 on the UI thread.
 */
package app.ui2;

import app.ads.DispatchRunnable;
import app.core2.SpeakerDiarizer;
import app.model.download.ModelDownloader2;
import app.model.download.ReadyCallback;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;
import com.solvavan.superrecorder.dao.data.RecognizerMode;

// Resumes voice change once the speaker model is ready
public final class VoiceChangeSpeakerCallback implements ReadyCallback {

    public final VoiceChangeActivity activity;
    public final SpeakerDiarizer changeTask;

    public VoiceChangeSpeakerCallback(VoiceChangeActivity activity, SpeakerDiarizer task) {
        this.activity = activity;
        this.changeTask = task;
    }

    @Override
    public void onReady() {
        VoiceChangeActivity a = this.activity;
        if (!a.saveOnStop) {
            ModelDownloader2 modelDownloader = ModelDownloader2.getInstance();
            // validateMode is given the cached entry from the modes map; a null result counts as
            // not ready.
            RecognizerMode validateMode = modelDownloader.validateMode("speakerPack", (RecognizerMode) modelDownloader.modes.get("speakerPack"));
            boolean z = validateMode != null && validateMode.getState() == 5;
            if (z) {
                // runOnUiThread makes the follow-up run on the UI thread, whatever thread onReady
                // was called on.
                a.runOnUiThread(new DispatchRunnable(a, 17));
            }
        }
    }
}
