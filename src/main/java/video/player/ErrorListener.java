package video.player;

import android.media.MediaPlayer;

import com.solvavan.superrecorder.view.videoview.CommonVideoView;

public final class ErrorListener implements android.media.MediaPlayer.OnErrorListener {

    public final MediaPlayerController owner;
    public final CommonVideoView view;

    public ErrorListener(MediaPlayerController owner, CommonVideoView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Clearing loading lets a new source be set, so the view's retry can set it again. A
        // MediaPlayer error carries no PlaybackException. Returning true marks the error as handled.
        owner.loading = false;
        view.onError(null);
        return true;
    }
}
