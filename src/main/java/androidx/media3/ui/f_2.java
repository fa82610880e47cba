package androidx.media3.ui;

import androidx.fragment.app.Fragment;
import app.core2.SpeakerDiarizer;
import app.recorder.ui.FileSttFragment;
import app.recording.RecordingController;

/**
 * Merged runnable of the shrunk build (not a media3 class): kind picks what runs on target.
 */
public final class f_2 implements Runnable {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 21: {
                // The end of a take (ActionRunnable kind 14): the recording page goes, and the
                // controller is registered again with the next take (RecordingController.prepareRecording).
                RecordingController controller = (RecordingController) target;
                Fragment page = controller.recordingFragment;
                controller.recordingFragment = null;
                if (page != null && page.isAdded() && !controller.activity.isDestroyed()) {
                    controller.activity.getSupportFragmentManager().beginTransaction().remove(page).commitAllowingStateLoss();
                }
                return;
            }
            case 22:
                // The file screen's start action: begin the online transcription.
                ((FileSttFragment) target).startRecognition();
                return;
            case 23: {
                // A speaker diarizer starts loading its audio: its progress shows from 0.
                SpeakerDiarizer diarizer = (SpeakerDiarizer) target;
                diarizer.setProgress(0);
                diarizer.progressLive.setValue(0);
                return;
            }
            default:
        }
    }
}
