package app.audio4;

import app.dialog.ResultCallback;
import app.media.PrefsStore;

/**
 * Stores the "iar" flag on a positive result and marks the owner as prompting when dismissed.
 */
public final class PromptResultCallback implements ResultCallback {
    public final ScreenCapture owner;

    public PromptResultCallback(ScreenCapture owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // A false result leaves the "iar" flag unset.
        if ((Boolean) result) {
            PrefsStore.getInstance().markRead("iar");
        }
    }

    @Override
    public final void onDismissed() {
        // MicSourceDismissListener reads this flag to open MicSourceActivity instead of reporting
        // a result.
        owner.prompting = true;
    }
}
