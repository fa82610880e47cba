/*
 * Posts push notifications and keeps a networkState value that weakly held listeners hear about
 * when it changes. getInstance builds a single instance with the context constructor, which
 * registers a NetworkChangeReceiver for connectivity broadcasts. The four-argument constructor
 * builds a per-message notifier. Its showNotification may first restart or open the task named by
 * the link's "tid" parameter, and then builds the notification from payload. setNetworkState
 * changes the state under lock and then tells the listeners.
 */
package app.push2

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import app.message.PushPayload
import app.network.PushStateListener
import app.onlinetask.HandlerTaskQueue
import app.push.PushMessageHandler
import app.data.TaskLocks
import app.taskresult.TaskResultOpener
import com.welnedor.push.R
import com.welnedor.push.data.PushMessage
import singleton.AppSingleton
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class PushNotifier {
    /**
     * Guards reads of networkState and the compare-and-set in setNetworkState.
     */
    val lock = Any()

    var networkState: Int = 0
        get() = synchronized(lock) { field }

    val handler = Handler(Looper.getMainLooper())
    /**
     * setNetworkState iterates over a snapshot of this list, so cleared references can be removed
     * during the loop.
     */
    val listeners: MutableList<WeakReference<PushStateListener>> =
        CopyOnWriteArrayList<WeakReference<PushStateListener>>()

    constructor(context: Context) {
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(NetworkChangeReceiver(this), filter)
    }

    /**
     * Only this constructor sets message, messageHandler and payload. showNotification reads all
     * three, so calling it on an instance built from a context throws
     * UninitializedPropertyAccessException.
     */
    constructor(
        messageHandler: PushMessageHandler,
        message: PushMessage,
        networkState: Int,
        payload: PushPayload
    ) {
        this.messageHandler = messageHandler
        this.message = message
        this.networkState = networkState
        this.payload = payload
    }

    lateinit var message: PushMessage
    lateinit var messageHandler: PushMessageHandler
    lateinit var payload: PushPayload

    fun showNotification(bitmap: Bitmap?): Unit {
        // The task step runs only with a sender and a link whose "tid" names a stored task in
        // state 768.
        if (messageHandler.sender != null) {
            val pushMessage: PushMessage? = message
            if (pushMessage != null) {
                val link = pushMessage.data["link"] as String?
                if (link != null && link.length != 0) {
                    val taskId = Uri.parse(link).getQueryParameter("tid")
                    if (taskId != null) {
                        val repository = TaskLocks.lock
                        val task = repository.findByKey(taskId)
                        if (task != null && task.state == 768) {
                            val state = task.retryCount
                            val id = task.taskId
                            // A retryCount of 5 or 2 opens the task's result. Any other value
                            // looks the task up again and restarts it only if it is still in state
                            // 768 with retryCount 1.
                            if (state != 5 && state != 2) {
                                val current = repository.findByKey(id)
                                if (current != null) {
                                    val type = current.state
                                    if (type == 768 && current.retryCount == 1) {
                                        // The handlers map is keyed by state. A missing entry, or
                                        // one that is not a HandlerTaskQueue, skips the restart.
                                        val queue = (repository.handlers as Map<*, *>)[type]
                                        if (queue is HandlerTaskQueue) {
                                            // Pending callbacks are cleared, and the task is
                                            // recorded with 0 before it starts.
                                            queue.mainHandler.removeCallbacksAndMessages(null)
                                            queue.pendingMap.put(current.taskId, 0)
                                            queue.startTask(current)
                                        }
                                    }
                                }
                            } else {
                                TaskResultOpener.open(id)
                            }
                        }
                    }
                }
            }
        }
        // The state is used as both the notification id and the PendingIntent request code, so a
        // later notify with the same value replaces this notification.
        val notificationId = networkState
        val context = AppSingleton.getInstance().context
        val title = payload.title
        val content = payload.content
        val clickAction = payload.clickAction
        val action = payload.action
        val clickLink = payload.link
        Log.e(
            "SPush",
            "MessageHandler getClickIntent clickAction=" + clickAction + ", action=" + action + ", link=" + clickLink
        )
        var intent: Intent?
        try {
            // A clickAction other than 1 together with a non-empty link gives an intent for that
            // link. Otherwise the app's launch intent is used, which is null when the package has
            // no launcher activity.
            if (clickAction != 1 && !TextUtils.isEmpty(clickLink)) {
                intent = Intent(action)
                intent.setData(Uri.parse(clickLink))
                intent.addFlags(268435456)
            } else {
                intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            }
        } catch (e: Exception) {
            // Any failure while building the intent leaves it null, and it is then replaced below.
            e.printStackTrace()
            Log.e("SPush", "MessageHandler getClickIntent Exception=" + e.message)
            intent = null
        }
        val group = payload.group
        val notifyStyle = payload.style
        val bigContentStr = payload.bigText
        val priority = payload.priority
        val vibrate = payload.vibrate
        val number = payload.number
        val sound = payload.sound
        val config = messageHandler.dispatcher
        // An empty Intent keeps the notification postable even when no click target was resolved.
        if (intent == null) {
            intent = Intent()
        }
        val builder = NotificationCompat.Builder(context, config.tag)
        val smallIcon = config.flags
        // A non-positive icon value falls back to the bundled small icon.
        builder.setSmallIcon(if (smallIcon <= 0) R.drawable.icon_small_notify else smallIcon)
        builder.setWhen(System.currentTimeMillis())
        builder.setAutoCancel(true)
        val contentIntent = PendingIntent.getActivity(context, notificationId, intent, 201326592)
        builder.setContentTitle(title)
        builder.setContentText(content)
        builder.setContentIntent(contentIntent)
        builder.setVibrate(vibrate)
        if (!sound) {
            // Clears the sound, sets the default stream type (-1) and notification audio attributes.
            builder.setSound(null)
        }
        if (number > 0) {
            builder.setNumber(number)
        }
        // Values outside 1 to 5 leave the builder's default priority.
        if (priority >= 1 && priority <= 5) {
            builder.setPriority(priority)
        }
        if (group != null) {
            builder.setGroup(group)
        }

        // 1: big text; 2: big picture
        if (notifyStyle != 0) {
            if (notifyStyle == 1) {
                // An empty big text falls back to the content, and either one is parsed as HTML.
                val bigText = if (!TextUtils.isEmpty(bigContentStr)) bigContentStr else content
                val style = NotificationCompat.BigTextStyle()
                style.bigText(Html.fromHtml(bigText))
                builder.setStyle(style)
            } else if (notifyStyle == 2 && bitmap != null) {
                val style = NotificationCompat.BigPictureStyle()
                style.bigPicture(bitmap)
                builder.setStyle(style)
            }
        }
        config.manager.notify(notificationId, builder.build())
    }

    companion object {
        var INSTANCE: PushNotifier? = null

        /**
         * Synchronized so that concurrent first calls create one instance and register one
         * receiver.
         */
        @Synchronized
        fun getInstance(context: Context): PushNotifier? {
            if (INSTANCE == null) {
                INSTANCE = PushNotifier(context)
            }
            return INSTANCE
        }

        @JvmStatic
        fun setNetworkState(notifier: PushNotifier, state: Int) {
            synchronized(notifier.lock) {
                // An unchanged state returns early, so listeners hear only real changes.
                if (notifier.networkState == state) {
                    return
                }
                notifier.networkState = state
            }
            // Listeners are called after the lock is released, so no callback runs while holding
            // it.
            val iterator = notifier.listeners.iterator()
            while (iterator.hasNext()) {
                val reference = iterator.next()
                val listener = reference.get()
                if (listener != null) {
                    listener.onStateChanged(state)
                } else {
                    // A cleared reference is removed, and the snapshot iterator does not fail
                    // because of this removal.
                    notifier.listeners.remove(reference)
                }
            }
        }
    }
}
