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
            case 17:
                // Back on the search screen after a done share: an interstitial, as on the files
                // list (androidx.activity.s_2 kind 16).
                new app.interstitial.EventTracker("interstitial_preview").show((android.app.Activity) target, null);
                return;
            case 18: {
                // The summary share dialog's "more": the dialog closes and its more action runs.
                app.dialog.SummaryActionDialog dialog = (app.dialog.SummaryActionDialog) target;
                if (dialog.dialog != null) {
                    dialog.dialog.dismiss();
                }
                dialog.more.run();
                return;
            }
            default:
                // 13 (pro screen banner hidden), 20 (sync state change) and 26 (YubiKey OTP) have
                // nothing more to do here.
                return;
        }
    }
}
