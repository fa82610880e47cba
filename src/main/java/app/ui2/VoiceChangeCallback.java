/*
 * Dialog callback for the voice change screen. The result value is ignored, and dismissing the
 * dialog makes the activity save and exit.
 */
package app.ui2;

import app.dialog.ResultCallback;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;

public final class VoiceChangeCallback implements ResultCallback {
    public final VoiceChangeActivity activity;

    public VoiceChangeCallback(VoiceChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object value) {
    }

    @Override
    public final void onDismissed() {
        int flag = VoiceChangeActivity.DEFAULT_FLAG;
        activity.saveAndExit();
    }
}
