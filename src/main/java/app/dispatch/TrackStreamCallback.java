/*
 * Receives AudioTrack stream events and relays them to the owning HealthCheckBuilder's parser.
 * Each callback first compares the reporting track with the parser's current track, so events from
 * any other track are ignored. Data requests and tear-downs notify the recorder's state listener
 * while recording. The end of presentation only sets a flag.
 */
package app.dispatch;

import android.media.AudioTrack;

import app.audio.RecorderStarter;
import app.core.DispatchHolder;

public final class TrackStreamCallback extends AudioTrack.StreamEventCallback {
  public final HealthCheckBuilder owner;

  public TrackStreamCallback(HealthCheckBuilder healthCheckBuilder) {
    this.owner = healthCheckBuilder;
  }

  public final void onDataRequest(AudioTrack audioTrack, int sizeInFrames) {
    // The parser's track is read on every call; if it is null, equals returns false and the event
    // is dropped.
    if (!audioTrack.equals(this.owner.parser.track)) {
      return;
    }
    CustomHealthCheckParser parser = this.owner.parser;
    DispatchHolder holder = parser.holder;

    // Nothing is notified without a holder, while not recording, or when the target has no state
    // listener; the holder's target must be a CustomHealthCheckOrBuilder.
    if (holder != null) {
      boolean recording = parser.recording;

      if (recording) {
        CustomHealthCheckOrBuilder rec = (CustomHealthCheckOrBuilder) holder.getTarget();
        RecorderStarter stateListener = rec.stateListener;

        if (stateListener != null) {
          stateListener.notifyState();
        }
      }
    }
  }

  public final void onPresentationEnded(AudioTrack audioTrack) {
    if (!audioTrack.equals(this.owner.parser.track)) {
      return;
    }
    CustomHealthCheckParser parser = this.owner.parser;

    // Only the flag changes here, and no listener is notified for this event.
    parser.presentationEnded = true;
  }

  public final void onTearDown(AudioTrack audioTrack) {
    if (!audioTrack.equals(this.owner.parser.track)) {
      return;
    }

    CustomHealthCheckParser parser = this.owner.parser;

    DispatchHolder holder = parser.holder;

    // Same notification rule as onDataRequest: holder present, recording on, listener non-null.
    if (holder != null) {
      boolean recording = parser.recording;

      if (recording) {
        CustomHealthCheckOrBuilder rec = (CustomHealthCheckOrBuilder) holder.getTarget();
        RecorderStarter stateListener = rec.stateListener;

        if (stateListener != null) {
          stateListener.notifyState();
        }
      }
    }
  }
}
