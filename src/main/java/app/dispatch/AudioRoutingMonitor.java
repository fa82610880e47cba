/*
 * Watches an AudioTrack's output routing and reports each newly routed device to a
 * RoutedDeviceListener. The constructor registers a RoutingChangeListener, which calls back
 * through notifyRouting into dispatchRouting. release unregisters that listener and clears
 * routingCallback, so callbacks still queued afterwards are ignored.
 */
package app.dispatch;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioRoutingMonitor  {
  public final AudioTrack track;
  public final RoutedDeviceListener listener;
  public RoutingChangeListener routingCallback;

  public AudioRoutingMonitor(AudioTrack audioTrack, RoutedDeviceListener routedDeviceListener) {
    this.track = audioTrack;
    this.listener = routedDeviceListener;

    RoutingChangeListener listener = new RoutingChangeListener(this);
    this.routingCallback = listener;

    // Routing callbacks are posted to the constructing thread's Looper, so that thread needs a
    // Looper for the Handler to be built.
    Looper looper = Looper.myLooper();
    Handler handler = new Handler(looper);
    audioTrack.addOnRoutingChangedListener(listener, handler);
  }

  public static void notifyRouting(AudioRoutingMonitor audioRoutingMonitor, AudioRouting audioRouting) {
    audioRoutingMonitor.dispatchRouting(audioRouting);
  }

  private void dispatchRouting(AudioRouting indicator) {

    // A null routingCallback means release has already run, so late callbacks end here.
    if (this.routingCallback == null) {
      return;
    }

    AudioDeviceInfo device = indicator.getRoutedDevice();

    // getRoutedDevice may return null; such changes are not reported to the listener.
    if (device != null) {
      RoutedDeviceListener listener = this.listener;
      listener.onRoutedDeviceChanged(device);
    }
  }

  public void release() {
    RoutingChangeListener listener = this.routingCallback;
    // Acts as a null check: a second call to release finds routingCallback already null and throws
    // NullPointerException.
    listener.getClass();
    this.track.removeOnRoutingChangedListener(listener);
    this.routingCallback = null;
  }
}
