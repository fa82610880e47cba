/*
 * Drives the MediaProjection permission flow that comes before recording. requestCapture stores
 * the callback and may first show a recorder tip once. It then either reuses a stored capture
 * intent on Android 11 and below or launches the system consent screen with request code 32.
 * notifyResult passes the outcome to the RecordingController held by the callback, and prepares
 * recording only when a projection is available. showWarningIfNeeded can stop the flow with a
 * dialog when the current audio mode id is 1 and the "iar" notice is unread.
 */
package app.audio4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;

import app.audio.ForwardingCallback2;
import app.dialog.CheckableMessageDialog;
import app.dispatch.DispatchTask;
import app.media.PrefsStore;
import app.recorder.source.AudioRecordingManager;
import app.recording.RecordingController;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;

public final class ScreenCapture {
    public MediaProjectionManager projectionManager;
    public Intent captureIntent;
    public ForwardingCallback2 callback;
    public boolean prompting;

    public final boolean showWarningIfNeeded(Activity activity) {
        if (AudioRecordingManager.getInstance().audioBuffer.getCurrentMode().id == 1 && PrefsStore.getInstance().isUnread("iar")) {
            prompting = false;
            CheckableMessageDialog dialog = new CheckableMessageDialog(
                    activity, App.appContext.getString(R.string.mp_volume_not_supported));
            dialog.addDismissListener(new MicSourceDismissListener(this, activity));
            dialog.hasCheckbox = true;
            dialog.titleResId = R.string.mediaprojection_recorder_non_media_apps;
            dialog.callback = new PromptResultCallback(this);
            dialog.show();
            // Returns false while the dialog is up, so the caller does not proceed; the dialog's
            // listeners handle what comes next.
            return false;
        }
        return true;
    }

    public final void notifyResult(boolean hasProjection) {
        ForwardingCallback2 cb = callback;
        if (cb != null) {
            RecordingController recording = (RecordingController) cb.delegate;
            if (hasProjection) {
                recording.prepareRecording(false, false);
            } else {
                // Without a projection the controller is left unprepared.
                recording.getClass();
            }
        }
    }

    public final void requestCapture(Activity activity, ForwardingCallback2 cb) {
        callback = cb;
        if (PrefsStore.getInstance().isRsTipPending("recorder")) {
            // The tip is marked shown before the UI task is dispatched, so the next call skips it
            // and goes on to request capture.
            PrefsStore.getInstance().markRsTipShown("recorder");
            activity.runOnUiThread(new DispatchTask(this, 8, activity, cb));
            return;
        }
        projectionManager = (MediaProjectionManager)
                activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (projectionManager == null) {
            // If the projection service is unavailable, failure is reported at once.
            notifyResult(false);
            return;
        }
        // A previously granted capture intent is reused on Android 11 and below
        if (captureIntent != null && Build.VERSION.SDK_INT <= 30) {
            if (showWarningIfNeeded(activity)) {
                notifyResult(true);
            }
        } else {
            // The result arrives in the activity's onActivityResult with code 32; this path does
            // not set captureIntent.
            activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), 32);
        }
    }
}
