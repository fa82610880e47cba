/*
 * Carries one progress value to a target and delivers it when run, so it can be posted to another
 * thread. Type 0 shows the value as a percentage on VoiceChangeActivity's pending playback item,
 * and other types pass it to a ProgressListener.
 */
package app.ui2;

import audio.editor.ProgressListener;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;

// Posts progress updates to the UI
public final class ProgressRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final int value;

    /**
     * The argument order is value, type, target.
     */
    public ProgressRunnable(int value, int type, Object target) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ((VoiceChangeActivity) this.target).pendingPlayback.setValueText(this.value + "%");
                break;
            default:
                ((ProgressListener) this.target).onProgress(this.value);
                break;
        }
    }
}
