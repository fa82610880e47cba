/*
 * Immutable snapshot of a media item, a position in milliseconds and a playback speed.
 */
package app.audio;

import app.adapter.MediaItemInfo;

public final class PlaybackState {
    public final MediaItemInfo mediaItem;
    public final long positionMs;
    public final float speed;


    public PlaybackState(MediaItemInfo mediaItem, long positionMs, float speed, boolean isInvalidated, long lastUpdateTimeMs) {
        this.mediaItem = mediaItem;
        this.positionMs = positionMs;
        this.speed = speed;
    }
}
