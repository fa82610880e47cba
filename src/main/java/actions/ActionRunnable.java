package actions;

import com.solvavan.superrecorder.activity.MicSourceActivity;

/**
 * Merged runnable of the shrunk build, picked by kind. 16: the microphone source screen's choice
 * was applied, so the screen closes without the unapplied-change prompt.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 16) {
            MicSourceActivity.invokeSuperBackPressed((MicSourceActivity) target);
        }
    }
}
