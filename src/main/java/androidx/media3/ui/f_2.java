package androidx.media3.ui;

import app.core2.SpeakerDiarizer;
import app.recorder.ui.FileSttFragment;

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
                // Kind 21 (recording controller queue) is not written yet.
        }
    }
}
