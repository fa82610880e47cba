package androidx.appcompat.widget;

import app.recorder.stt.AudioRecorder;

/**
 * Runnable of this app's build: kind picks the action, and target must have the type that case
 * casts to.
 */
public final class c3_2 implements Runnable {
    public final int kind;
    public final Object target;

    public c3_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                // The recorder's poll: level, duration and auto-stop, then posts itself again.
                ((AudioRecorder) target).poll();
                return;
            default:
                // Case 9 (SpeechConsumptionManager's helper slot) has no action its callers show.
        }
    }
}
