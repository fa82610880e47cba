package dramerex

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** Timeout levels of the ads signals; ads.util.AdsUtils falls back to MEDIUM. */
enum class TimeoutLevel(val timeout: Duration) {
    MEDIUM(1.seconds)
}
