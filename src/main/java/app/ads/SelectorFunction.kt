package app.ads

import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.google.common.base.Function

/**
 * A function of the player builder; kind 1 (the only one its callers build) makes the analytics
 * collector for a player's clock.
 */
class SelectorFunction(@JvmField val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? = DefaultAnalyticsCollector(input as Clock)
}
