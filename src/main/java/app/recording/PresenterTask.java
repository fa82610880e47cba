/*
 * Runnable that carries a call state to the recording controller. State 1, TelephonyManager's
 * CALL_STATE_RINGING, pauses the recording manager's current recording.
 */
package app.recording;

public final class PresenterTask implements Runnable {
    public final RecordingController presenter;
    public final int state;

    public PresenterTask(RecordingController presenter, int state) {
        this.presenter = presenter;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecordingController controller = this.presenter;
        if (this.state == 1) {
            controller.recorderManager.pauseRecording();
        } else {
            controller.getClass();
        }
    }
}
