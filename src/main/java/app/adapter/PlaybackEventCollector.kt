package app.adapter

import androidx.media3.common.util.ListenerSet

/**
 * The shrunk build's playback analytics collector; only app.ads.DispatchRunnable op 2, which no
 * built code constructs, refers to it. Plain declaration (PROJECT.md convention 3): the members called.
 */
open class PlaybackEventCollector(@JvmField val listeners: ListenerSet<Any>) {
    open fun currentEventTime(): Any? = null

    open fun sendEvent(eventTime: Any?, eventFlag: Int, event: Any?) {
    }
}
