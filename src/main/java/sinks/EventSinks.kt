package sinks

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/** The analytics backends that app.analytics.BqGateway hands every event to, in order. */
object EventSinks {
    @JvmField
    val sinks = CopyOnWriteArrayList<Sink>()

    fun interface Sink {
        fun logEvent(name: String, params: Bundle)
    }
}
