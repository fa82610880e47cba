package app.audio;

import androidx.media3.common.util.HandlerWrapper;

/**
 * The playlist side of ShareDialogHolder's event forwarding (ExoPlayer's media source list, the
 * MediaPlaylist that app.ads.DispatchRunnable2 reads): the handler the events are posted to and
 * the analytics collector that hears them. Nothing built constructs it (PROJECT.md convention 3).
 */
public final class PlaybackHolder extends MediaPlaylist {
    public HandlerWrapper eventHandler;
    public Object analyticsCollector;
}
