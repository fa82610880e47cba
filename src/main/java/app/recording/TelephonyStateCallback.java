/*
 * TelephonyCallback counterpart of PhoneStateMonitor. When the recorder is actively recording and
 * pause-on-call is set, it posts a PresenterTask holding the TelephonyManager's current call state
 * to the controller activity's UI thread. The task goes through a MainThreadTask with code 9.
 */
package app.recording;

import android.telephony.TelephonyManager;

import app.renderer.MainThreadTask;

import app.recorder.source.AudioRecordingManager;

public final class TelephonyStateCallback extends TelephonyCallbackBase {
    public final RecordingController presenter;
    public final TelephonyManager telephonyManager;

    public TelephonyStateCallback(RecordingController presenter, TelephonyManager telephonyManager) {
        this.presenter = presenter;
        this.telephonyManager = telephonyManager;
    }

    @Override // android.telephony.TelephonyCallback.CallStateListener
    public final void onCallStateChanged(int i) {
        boolean activelyRecording = presenter.recorderManager.isActivelyRecording();
        if (activelyRecording
                && AudioRecordingManager.isPauseOnCall()) {
            RecordingController recordingController = this.presenter;
            // The posted task acts on the state read here, so a value of 1 pauses the recording
            // once the task runs on the UI thread.
            int callState = this.telephonyManager.getCallState();
            recordingController.getClass();
            recordingController.activity.runOnUiThread(new MainThreadTask(9, recordingController,
                    new PresenterTask(recordingController, callState)));
        }
    }
}
