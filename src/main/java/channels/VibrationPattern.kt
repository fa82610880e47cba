package channels

import android.app.NotificationChannel
import android.app.NotificationManager

/** Creates the push notification channel (alts.endpoint.AdsUtils.initPushManager, API 26+). */
object VibrationPattern {
    @JvmStatic
    fun createChannel(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
}
