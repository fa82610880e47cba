package app.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A tracker in AnalyticsHub.registry that sends to Firebase Analytics.
 */
class FirebaseTracker(context: Context) {
    @JvmField
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
