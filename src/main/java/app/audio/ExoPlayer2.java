package app.audio;

import android.view.Surface;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * Plain declaration (PROJECT.md convention 3): the player implementation of the shrunk build as
 * the merged dispatch classes read it; the ExoPlayer calls themselves are the library's.
 */
public abstract class ExoPlayer2 implements ExoPlayer {
    public Object cursor;
    public Object adapterHost;
    public boolean playWhenReady;
    public ListenerQueue listeners;
    // Playback-info bookkeeping that app.ads.TaskDispatcher case 2 applies.
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public List mediaSourceHolders;
    public Timeline.Period period;

    public abstract void updatePlaybackInfo(PlaybackInfo playbackInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentItem);

    public abstract void setOutputSurface(Surface surface);

    /** The player's listeners, each told a numbered event. */
    public interface ListenerQueue {
        void sendMessage(int event, Object payload);
    }
}
