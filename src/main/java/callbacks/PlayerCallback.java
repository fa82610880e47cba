package callbacks;

import player.PlaybackListener;

/** A PlaybackListener that ignores every event; subclasses override the ones they need. */
public abstract class PlayerCallback implements PlaybackListener {
    @Override
    public void onComplete() {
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
