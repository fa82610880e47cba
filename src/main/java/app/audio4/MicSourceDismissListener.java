/*
 * Dismiss listener that either opens MicSourceActivity or reports true to its owner, depending on
 * the owner's prompting flag at dismissal time.
 */
package app.audio4;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.solvavan.superrecorder.activity.MicSourceActivity;

/**
 * On dismiss, opens {@link MicSourceActivity} while the owner is prompting,
 * otherwise reports a result to the owner.
 */
public final class MicSourceDismissListener
        implements DialogInterface.OnDismissListener {

    public final ScreenCapture owner;
    public final Activity activity;

    public MicSourceDismissListener(ScreenCapture owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * The flag is read when the dialog closes, so a change to prompting made while the dialog was
     * open decides the branch.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (owner.prompting) {
            int requestCode = MicSourceActivity.NO_REQUEST;
            activity.startActivity(new Intent(activity, MicSourceActivity.class));
        } else {
            // Reached when the owner is not prompting, so the result is reported instead of
            // opening the screen.
            owner.notifyResult(true);
        }
    }
}
