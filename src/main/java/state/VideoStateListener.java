package state;

import video.player.StateChangedListener;

/** The video view's play state listener of the video-to-audio screen: it updates that screen's play button. */
public final class VideoStateListener implements StateChangedListener {
    public final Object activity;

    public VideoStateListener(Object activity) {
        this.activity = activity;
    }
}
