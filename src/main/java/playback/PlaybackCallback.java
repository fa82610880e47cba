package playback;

import player.PlaybackListener;

/** A PlaybackListener that ignores every event; subclasses override the ones they need. */
public abstract class PlaybackCallback implements PlaybackListener {
    @Override
    public void onComplete() {
    }

    /** The name the ExoAudioPlayer reports the end under. */
    public void onCompletion() {
        onComplete();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }
}
