package app.analytics

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The analytics trackers events go to, e.g. the FirebaseTracker registered when Firebase starts.
 */
class AnalyticsHub {
    @JvmField
    val trackers: MutableList<Any> = CopyOnWriteArrayList()

    companion object {
        @JvmField
        val registry = AnalyticsHub()
    }
}
