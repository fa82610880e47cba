package app.audio;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

/**
 * A snapshot of a player's state that its listener events report (SwitchCallback, SwitchListener,
 * ForwardingCallback2, TaggedAction), which nothing builds.
 */
public final class PlaybackInfo {
    public int state;
    public boolean loading;
    public PlaybackException playbackError;
    public TrackSelectorResult trackSelectorResult;
    public Timeline timeline;
    public MediaSource.MediaPeriodId periodId;
    public long requestedPositionUs;
    public long discontinuityPositionUs;
}
