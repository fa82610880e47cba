/*
 * Legacy call-state listener that pauses an active recording when the phone's call state changes,
 * provided pause-on-call is enabled. It reads the current state from the TelephonyManager and
 * wraps it in a PresenterTask. It then posts that task, wrapped in a MainThreadTask with code 9,
 * to the controller activity's UI thread.
 */
package app.recording;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.renderer.MainThreadTask;

import app.recorder.source.AudioRecordingManager;

public final class PhoneStateMonitor extends PhoneStateListener {
    public final RecordingController presenter;
    public final TelephonyManager telephonyManager;

    public PhoneStateMonitor(RecordingController presenter, TelephonyManager telephonyManager) {
        this.presenter = presenter;
        this.telephonyManager = telephonyManager;
    }

    @Override // android.telephony.PhoneStateListener
    public final void onCallStateChanged(int state, String phoneNumber) {
        RecordingController controller = this.presenter;
        boolean isRecording = controller.recorderManager.isActivelyRecording();
        if (isRecording) {
            controller.recorderManager.getClass();
            if (AudioRecordingManager.isPauseOnCall()) {
                // The task gets this freshly queried state; the state argument is only passed on
                // to the superclass.
                int callState = this.telephonyManager.getCallState();
                PresenterTask task = new PresenterTask(controller, callState);
                MainThreadTask mainTask = new MainThreadTask(9, controller, task);
                controller.activity.runOnUiThread(mainTask);
            }
        }
        // The superclass call runs whether or not a task was posted.
        super.onCallStateChanged(state, phoneNumber);
    }
}
