package channels

import android.app.NotificationChannel

/**
 * Applies the push channel's settings before it is registered (alts.endpoint.AdsUtils
 * initPushManager). The build holds no settings beyond the channel's defaults.
 */
object ChannelSetup {
    @JvmStatic
    fun configure(channel: NotificationChannel) {}
}
