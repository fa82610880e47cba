/*
 * Finishes a load started by MediaPlayerController.c0. It caches the duration if none is stored
 * yet, clears loading and sets ready so isReady turns true. It then starts playback at full volume
 * and calls onPrepared(true) on the CommonVideoView callback, if one is set.
 */
package video.player;

import android.media.MediaPlayer;

import com.solvavan.superrecorder.view.videoview.CommonVideoView;

public final class PreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public final MediaPlayerController owner;

    public PreparedListener(MediaPlayerController owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        long loading = owner.durationMs;
        MediaPlayer media = owner.mediaPlayer;
        if (loading == 0L) {
            long duration = media.getDuration();
            owner.durationMs = duration;
        }
        owner.loading = false;
        owner.ready = true;
        media.start();
        media.setVolume(1.0f, 1.0f);
        PlaybackCallback callback = owner.playbackCallback;
        if (callback == null) return;
        ((CommonVideoView) callback).onPrepared(true);
    }
}
