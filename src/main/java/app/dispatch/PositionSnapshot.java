/*
 * Immutable value pairing a PlaybackParameters object with a position and a buffered position,
 * both given in milliseconds.
 */
package app.dispatch;

import androidx.media3.common.PlaybackParameters;

public final class PositionSnapshot {
  public final PlaybackParameters snapshot;
  public final long positionMs;
  public final long bufferedMs;

  public PositionSnapshot(PlaybackParameters playbackParameters, long positionMs, long bufferedPositionMs) {
    this.snapshot = playbackParameters;
    this.positionMs = positionMs;
    this.bufferedMs = bufferedPositionMs;
  }
}
