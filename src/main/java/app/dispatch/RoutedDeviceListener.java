package app.dispatch;

import android.media.AudioDeviceInfo;

/** Told the device an audio track is routed to whenever the routing changes. */
public interface RoutedDeviceListener {
    void onRoutedDeviceChanged(AudioDeviceInfo device);
}
