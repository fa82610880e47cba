package channels

import android.app.NotificationChannel

/**
 * Applies the push channel's settings before it is registered (alts.endpoint.AdsUtils
 * initPushManager): from API 26 the channel decides whether the vibration pattern and the count
 * that each push notification carries (app.push2.PushNotifier) reach the user.
 */
object ChannelSetup {
    @JvmStatic
    fun configure(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)
    }
}
