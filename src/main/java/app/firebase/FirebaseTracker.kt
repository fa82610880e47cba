package app.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A tracker in AnalyticsHub.registry that sends to Firebase Analytics: the sink of the events that
 * BqGateway hands on.
 */
class FirebaseTracker(context: Context) : sinks.EventSinks.Sink {
    @JvmField
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logEvent(name: String, params: android.os.Bundle) = analytics.logEvent(name, params)
}
