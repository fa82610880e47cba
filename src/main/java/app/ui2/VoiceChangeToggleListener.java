/*
 * Turns speaker-based voice change on or off from a switch. Turning it on starts a SpeakerDiarizer
 * for the source file, or reuses its cached output. It also shows a progress dialog and connects
 * observers and a model-ready callback to the task. Turning it off either saves and exits or
 * returns the screen to manual pitch, tempo and rate. The observers rely on the activity's
 * processor field to ignore replaced tasks.
 */
package app.ui2;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.applovin.impl.mediation.q_2;
import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;
import com.solvavan.superrecorder.dao.data.RecognizerMode;
import com.solvavan.superrecorder.view.RangeProgressView;

import adapters.SpeakerAdapter;
import app.analytics.BqGateway;
import app.audio4.EventLogger;
import com.google.firebase.sessions.g_2;
import app.core2.SpeakerDiarizer;
import app.dialog.MessageItem;
import app.model.download.ModelDownloader2;
import app.net.MainThread;

import java.io.File;

// Switches speaker-based voice change on or off.
public final class VoiceChangeToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final VoiceChangeActivity activity;

    public VoiceChangeToggleListener(VoiceChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VoiceChangeActivity a = this.activity;
        // This flag is set while code flips the switch itself, so those changes run none of this
        // logic.
        if (a.suppressSwitchCallback) return;
        if (isChecked) {
            // While previewing, turning the switch on only shows the speaker mode UI and starts no
            // task.
            if (a.previewing) {
                a.showSpeakerMode();
                return;
            }
            // Clearing saveOnStop lets the new task's observers accept results. Setting
            // pendingSave makes a later switch-off save and exit instead of restoring manual mode.
            a.saveOnStop = false;
            a.pendingSave = true;
            a.startTimeMs = SystemClock.uptimeMillis();
            EventLogger.getInstance();
            String srcPath = a.sourcePath;
            // The flow key is per source file: "voice_change:" plus the path, or "voice_change:_"
            // when there is no path. Attempts for the same file therefore share one flow.
            String flowKey = "voice_change:".concat(srcPath == null ? "_" : srcPath);
            BqGateway.putAttempt(flowKey,
                    BqGateway.submitAction(BqGateway.getOrCreateFlow(flowKey, new g_2(srcPath, 2)),
                            "recognize_speaker", "voiceChange", null,
                            BqGateway.bundleOf("media_format", EventLogger.normalizeExtension(srcPath))));
            SpeakerDiarizer task = new SpeakerDiarizer(a.sourcePath);
            // The task is stored before any observer is attached, because observers and callbacks
            // compare their task to this field by reference.
            a.processor = task;
            File outFile = task.getOutputFile();
            // A cached output longer than 8 bytes is reused and posted straight to the main
            // thread, which skips the dialog, the observers and model preparation.
            if (outFile != null && outFile.length() > 8) {
                File f = task.getOutputFile();
                MainThread.B().post(new q_2(a, 2, f, task));
            } else {
                ModelDownloader2 downloader = ModelDownloader2.getInstance();
                RecognizerMode mode = downloader.validateMode("speakerPack",
                        (RecognizerMode) downloader.modes.get("speakerPack"));
                // A null mode counts as not ready, and the readiness result picks the dialog
                // title.
                boolean modelReady = mode != null && mode.getState() == 5;
                int titleRes = modelReady ? R.string.realtime_recognition_preparing :
                        R.string.speaker_diarization_preparing;
                MessageItem item = new MessageItem(a, titleRes);
                // The item is kept on the activity so the progress observer can write percentages
                // into it.
                a.pendingTask = item;
                item.callback = new VoiceChangeCallback(a);
                a.showDialogSafely(item.buildDialog());
                // Both observers are bound to the activity's lifecycle, and each carries this task
                // so it can tell its own results from a newer task's.
                task.resultLive.observe(a, new VoiceChangePathObserver(a, task));
                task.progressLive.observe(a, new VoiceChangeProgressObserver(a, task));
                if (!modelReady) {
                    // Any earlier callback is removed first, so at most one model-ready callback
                    // from this activity stays registered.
                    if (a.timelineListener != null) {
                        ModelDownloader2.getInstance().progressListeners.remove(a.timelineListener);
                        a.timelineListener = null;
                    }
                    a.timelineListener = new VoiceChangeSpeakerCallback(a, task);
                    ModelDownloader2.getInstance().addProgressListener(a.timelineListener);
                }
                // Preparation starts last, after the dialog, observers and callback are in place.
                task.prepareModel();
            }
            return;
        }
        // Switching off while pendingSave is set saves instead of restoring manual mode.
        if (a.pendingSave) {
            a.saveAndExit();
        } else {
            a.speakerMode = false;
            // The periodic update runnable is stopped before the speaker list is hidden.
            a.uiHandler.removeCallbacks(a.updateRunnable);
            a.speakerList.setVisibility(View.GONE);
            a.progressView.setVisibility(View.VISIBLE);
            a.emptyView.setVisibility(View.VISIBLE);
            RangeProgressView rpv = a.rangeView;
            rpv.highlightSegments = null;
            // Segments are always cleared, but the view is redrawn only when ranges had been set.
            if (rpv.highlightRanges != null) {
                rpv.highlightRanges = null;
                rpv.invalidate();
            }
            SpeakerAdapter adapter = a.speakerAdapter;
            // The previous speaker's row is refreshed only when a speaker was selected.
            if (!TextUtils.equals(null, adapter.selectedId)) {
                String prevId = adapter.selectedId;
                adapter.selectedId = null;
                adapter.refreshSpeaker(prevId);
            }
            // This flag is raised while the sliders are set back to the stored values and lowered
            // afterwards, so slider listeners that check it can tell these writes from user edits.
            a.suppressSliderCallback = true;
            Slider pitchSlider = a.pitchSlider;
            // Round to one decimal and clamp to the slider's -12..12 range
            float pitch = Math.round(a.pitchValue * 10.0F) / 10.0F;
            // For example, 3.46 rounds to 3.5 and -15 is clamped to -12. The upper bound is
            // applied inside the setValue call.
            if (pitch < -12.0F) {
                pitch = -12.0F;
            }
            pitchSlider.setValue(pitch > 12.0F ? 12.0F : pitch);
            a.tempoSlider.setValue(a.tempoValue);
            a.rateSlider.setValue(a.rateValue);
            a.suppressSliderCallback = false;
            // Runs after the sliders hold the restored values.
            a.updatePresetSelection();
            // The speaker pitch timeline is cleared and a single speed and pitch pair is applied
            // instead. Speed is tempo times rate, so 1.25 and 0.8 give 1.0. Pitch is the semitone
            // value converted to a ratio by semitonesToRatio.
            a.audioPlayer.setSpeakerPitchTimeline(null);
            a.audioPlayer.setSpeedAndPitch(a.tempoValue * a.rateValue,
                    VoiceChangeActivity.semitonesToRatio(a.pitchValue));
        }
    }
}
