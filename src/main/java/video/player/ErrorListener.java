package video.player;

import android.media.MediaPlayer;

public final class ErrorListener implements android.media.MediaPlayer.OnErrorListener {

    public final MediaPlayerController owner;

    public ErrorListener(MediaPlayerController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Clearing loading lets a new source be set. Returning true marks the error as handled.
        owner.loading = false;
        return true;
    }
}
