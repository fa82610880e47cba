package androidx.media3.ui;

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
            default:
                // Kinds 21 (recording controller queue) and 23 (speaker diarizer model load) are
                // not written yet.
        }
    }
}
