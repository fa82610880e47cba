/*
 * Sends one session timing event to the player's DataCursor under code 1008, keyed with a fresh
 * SegmentKey.
 */
package app.dispatch;

import app.core2.DataCursor;
import app.adapter.SegmentKey;
import app.adapter.SessionTimingEvent;
import app.audio.EventListener2;

public final class EventDispatchTask implements Runnable {
  public final HeaderStore owner;
  public final String sessionKey;
  public final long timestamp;
  public final long duration;

  /**
   * The third argument is stored as timestamp and the fourth as duration.
   */
  public EventDispatchTask(HeaderStore holder, String sessionKey, long position, long timestamp) {
    this.owner = holder;
    this.sessionKey = sessionKey;
    this.timestamp = position;
    this.duration = timestamp;
  }

  @Override
  public final void run() {
    HeaderStore owner = this.owner;
    String sessionKey = this.sessionKey;
    long timestamp = this.timestamp;
    long duration = this.duration;

    EventListener2 l = (EventListener2) owner.headerStore;
    DataCursor cursor = (DataCursor) l.player.cursor;
    SegmentKey key = cursor.newSegmentKey();
    // SessionTimingEvent gets duration before timestamp: new EventDispatchTask(h, "s", 10, 20)
    // dispatches SessionTimingEvent(key, "s", 20, 10).
    cursor.dispatch(key, 1008, new SessionTimingEvent(key, sessionKey, duration, timestamp));
  }
}
