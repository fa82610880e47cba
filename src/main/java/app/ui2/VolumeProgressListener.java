/*
 * Forwards player progress to the volume screen's progress view on every callback.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.SetVolumeActivity;

import player.ProgressListener;

public final class VolumeProgressListener implements ProgressListener {
    public final SetVolumeActivity activity;

    public VolumeProgressListener(SetVolumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long position, long duration) {
        SetVolumeActivity activity = this.activity;
        // Duration is set before progress on each call, so the position is shown against the
        // latest duration.
        activity.progressView.setDuration(duration, null);
        activity.progressView.setProgress(position);
    }
}
