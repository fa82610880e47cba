package app.adapters

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap

/**
 * The shrunk build's notification builder; only app.ads.DispatchRunnable op 19, which no built
 * code constructs, refers to it. Plain declaration (PROJECT.md convention 3): the members called.
 */
class NotificationBuilder(@JvmField val context: Context, @JvmField val channelId: String) {
    @JvmField val notification = Notification()
    @JvmField var priority = 0
    @JvmField var contentTitle: CharSequence? = null
    @JvmField var contentText: CharSequence? = null
    @JvmField var contentIntent: PendingIntent? = null
    @JvmField var fullScreenIntent: PendingIntent? = null
    @JvmField var largeIcon: Bitmap? = null

    fun setLargeIcon(icon: Bitmap?) {
        largeIcon = icon
    }

    fun setFlag(flag: Int, on: Boolean) {
        notification.flags = if (on) notification.flags or flag else notification.flags and flag.inv()
    }

    fun build(): Notification = notification

    companion object {
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? = text
    }
}
