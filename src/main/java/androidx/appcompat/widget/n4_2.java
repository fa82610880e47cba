package androidx.appcompat.widget;

import android.widget.TextView;

import app.recorder.ui.AbstractSttFragment;

import audio.convert.AudioRecoveryTask;

import com.solvavan.superrecorder.MainActivity;

/**
 * Runnable of this app's build: kind picks the action, and target must have the type that case
 * casts to.
 */
public final class n4_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n4_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                // Setting the same text again lays the markdown table out anew.
                TextView view = (TextView) target;
                view.setText(view.getText());
                return;
            }
            case 16:
                ((MainActivity) target).initAds();
                return;
            case 21:
                ((AbstractSttFragment) target).refreshIfAttached();
                return;
            case 22:
                // The placeholder of the recording being recovered was removed, so the recovery
                // stops.
                ((AudioRecoveryTask) target).cancel(true);
                return;
            default:
                // 13 (pro screen banner hidden), 17 (share result on the search screen), 18 (more
                // share targets), 20 (sync state change) and 26 (YubiKey OTP) have nothing more to
                // do here.
                return;
        }
    }
}
