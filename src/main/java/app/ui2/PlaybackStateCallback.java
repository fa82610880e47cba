/*
 * Reacts to player events for one of two targets chosen by the mode. In mode 1 the target is an
 * ImageView play button: it shows the pause icon on start and resume, and the play icon on pause
 * and completion. In mode 0 the target is a MixAudioActivity, and only onPrepared acts, lining up
 * a newly prepared preview player with the main player. Every other event does nothing in mode 0,
 * and onPrepared does nothing in mode 1.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.ImageView;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.activity.MixAudioActivity;
import callbacks.PlayerCallback;
import player.PlaybackController;

public final class PlaybackStateCallback extends PlayerCallback {
    public final int mode;
    public final KeyEvent.Callback target;

    public PlaybackStateCallback(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 1 -> ((ImageView) this.target).setImageResource(R.drawable.ic_pause2);
            default -> {
            }
        }
    }

    @Override
    public final void onResume() {
        switch (this.mode) {
            case 1 -> ((ImageView) this.target).setImageResource(R.drawable.ic_pause2);
            default -> {
            }
        }
    }

    @Override
    public final void onPrepared() {
        switch (this.mode) {
            case 0 -> {
                var activity = ((MixAudioActivity) this.target);
                if (activity.hasPreview) {
                    // The sync below runs only while the activity has hasPreview set. Clearing the
                    // flag first means it runs once each time the flag is set.
                    activity.hasPreview = false;
                    activity.previewPlayer.setVolume(activity.mixVolume);
                    PlaybackController preview = activity.previewPlayer;
                    // Keep the preview in step with the main player's position and state.
                    long position = activity.audioPlayer.getCurrentPosition() % activity.previewPlayer.getDuration();
                    PlaybackController controller = activity.audioPlayer.player;
                    preview.seek(position, controller != null ? controller.isPlaying() : false);
                    // endMs is set to the full length of the preview.
                    activity.endMs = activity.previewPlayer.getDuration();
                }
            }
            default -> {
            }
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 1 -> ((ImageView) this.target).setImageResource(R.drawable.ic_play2);
            default -> {
            }
        }
    }

    @Override
    public final void onPause() {
        switch (this.mode) {
            case 1 -> ((ImageView) this.target).setImageResource(R.drawable.ic_play2);
            default -> {
            }
        }
    }
}
