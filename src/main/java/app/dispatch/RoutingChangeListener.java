/*
 * Bridges the platform routing callback to AudioRoutingMonitor.notifyRouting, which reports the
 * routed device or drops the call after release; it runs on the Handler given at registration.
 */
package app.dispatch;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
  public final AudioRoutingMonitor monitor;

  public RoutingChangeListener(AudioRoutingMonitor audioRoutingMonitor) {
    this.monitor = audioRoutingMonitor;
  }

  @Override
  public final void onRoutingChanged(AudioRouting audioRouting) {
    AudioRoutingMonitor.notifyRouting(this.monitor, audioRouting);
  }
}
