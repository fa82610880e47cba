/*
 * Applies a newly measured duration to the trim screen: it stores the milliseconds, sets the time
 * picker's total length in seconds and resets the label to run from zero to that length.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.TrimAudioActivity;

public final class TrimProgressRunnable implements Runnable {
    public final TrimAudioActivity activity;

    public final String path;

    public final long duration;

    public TrimProgressRunnable(TrimAudioActivity activity, String path, long duration) {
        this.activity = activity;
        this.path = path;
        this.duration = duration;
    }

    @Override
    public final void run() {
        int initialValue = TrimAudioActivity.initialValue;
        TrimAudioActivity activity = this.activity;
        // Skips all work once the activity is finishing or destroyed, when its views may be gone.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            String audioPath = activity.audioPath;
            // Only applies when the loaded file is still the current one.
            if (this.path.equals(audioPath)) {
                long durationMs = this.duration;
                activity.mDuration = durationMs;
                // For example 90500 ms becomes 90.5 seconds.
                float seconds = (float) durationMs / 1000.0F;
                activity.timePicker.setTotalDuration(seconds);
                activity.updateDurationLabel(0.0F, seconds);
            }
        }
    }
}
