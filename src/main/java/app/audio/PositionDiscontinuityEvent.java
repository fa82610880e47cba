/*
 * Listener event that notifies a PlayerListener of a position jump: it calls
 * onPositionDiscontinuity with no arguments first, then onPositionChanged with the reason and the
 * old and new positions.
 */
package app.audio;

import app.media.PlayerListener;
import app.media.PositionInfo;
import app.push2.ListenerEvent;

public final class PositionDiscontinuityEvent implements ListenerEvent {
  
  public final int reason;
  public final PositionInfo oldPosition;
  public final PositionInfo newPosition;
  
  public PositionDiscontinuityEvent(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    this.reason = reason;
    this.oldPosition = oldPosition;
    this.newPosition = newPosition;
  }

  @Override
  public final void invoke(Object o) {
    PlayerListener listener = (PlayerListener) o;
    listener.onPositionDiscontinuity();
    PositionInfo oldPosition = this.oldPosition;
    PositionInfo newPosition = this.newPosition;
    listener.onPositionChanged(reason, oldPosition, newPosition);
  }
}
