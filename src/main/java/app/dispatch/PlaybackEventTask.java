/*
 * Sends one playback event carrying ackType, position and bytes to the player's DataCursor under
 * code 1011.
 */
package app.dispatch;

import app.core2.DataCursor;
import app.adapter.SegmentKey;
import app.adapter.SkippedConsumer;
import app.audio.EventListener2;

public final class PlaybackEventTask implements Runnable {
  public final HeaderStore owner;
  public final int ackType;
  public final long position;
  public final long bytes;

  public PlaybackEventTask(HeaderStore holder, int ackType, long position, long bytes) {
    this.owner = holder;
    this.ackType = ackType;
    this.position = position;
    this.bytes = bytes;
  }

  @Override
  public final void run() {
    HeaderStore holder = this.owner;
    int ackType = this.ackType;
    long position = this.position;
    long bytes = this.bytes;

    // The player is looked up when the task runs, not when it is built, so the holder's current
    // headerStore is used; it must be an EventListener2.
    EventListener2 l = (EventListener2) holder.headerStore;
    DataCursor cursor = (DataCursor) l.player.cursor;
    SegmentKey key = cursor.newSegmentKey();
    // A fresh SegmentKey is both embedded in the SkippedConsumer and passed to dispatch.
    SkippedConsumer consumer = new SkippedConsumer(key, ackType, position, bytes);
    cursor.dispatch(key, 1011, consumer);
  }
}
