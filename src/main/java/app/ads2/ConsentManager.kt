/*
 * Handles consent requests through the UMP SDK and also decides time- and config-based display
 * rules. requestConsent runs only while consentEnabled is true. It creates the ConsentInformation
 * in ConsentState lazily and reuses it on later calls. isInFirstOpenWindow checks wall-clock time
 * against the stored first-open time, then falls back to a stored elapsed-realtime value.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.solvavan.superrecorder.App
import consent.ConsentState
import app.media.PrefsStore
import kotlin.jvm.internal.i_2

object ConsentManager {

    @JvmField val prefs: SharedPreferences = App.appContext.getSharedPreferences("fcg", Context.MODE_PRIVATE)

    @JvmField var consentRequested = false

    /** Kotlin callers reach the object as ConsentManager.instance. */
    val instance: ConsentManager get() = this
    /**
     * Starts false, so requestConsent returns false until something sets this.
     */
    var consentEnabled = false

    fun requestConsent(activity: Activity): Boolean {
        if (consentEnabled) {
            val consentCheck = androidx.activity.s_2(this, 17)
            val information = ConsentState.consentInformation
            consentCheck.run()
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setAdMobAppId("ca-app-pub-0000000000000000~0000000000")
                .build()

            // The ConsentInformation is created from the application context once and then reused
            // from ConsentState.
            if (ConsentState.consentInformation == null) {
                ConsentState.consentInformation = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
            }

            // The last two arguments are the success and failure listeners that
            // requestConsentInfoUpdate takes.
            ConsentState.consentInformation?.requestConsentInfoUpdate(
                activity,
                params,
                com.google.crypto.tink.signature.e_2(7),
                com.google.crypto.tink.prf.internal.a_2(12)
            )
            // True only means a request was issued, not that consent was obtained.
            return true
        }
        return false
    }

    @JvmStatic
    fun shouldShowProLogo(value: Int): Boolean {
        val result = androidx.localbroadcastmanager.content.b_2.b().d("pro_logo_show")
        // When the value read under pro_logo_show is -1, the logo is hidden in every case. When
        // i_2.t() is false, the logo is always shown. Otherwise, 0 hides it, 1 shows it, and any
        // other value is a threshold: with 5, value 7 shows the logo and value 3 hides it.
        return when {
            result == -1 -> false
            i_2.t() -> when {
                result == 0 -> false
                result == 1 -> true
                value >= result -> true
                else -> false
            }
            else -> true
        }
    }

    @JvmStatic
    fun isInFirstOpenWindow(delta: Long): Boolean {
        val now = System.currentTimeMillis()

        // Wall-clock check against the stored first-open time comes first.
        if (now < PrefsStore.getInstance().prefs.getLong("first_open_app_p", 0L) + delta) {
            return true
        }

        val firstOpenElapsed = PrefsStore.getInstance().prefs.getLong("fr_openapp_ert", 0L)
        val elapsedRealtime = SystemClock.elapsedRealtime()

        // The first call that reaches this point records the current elapsed realtime and counts
        // as inside the window.
        return if (firstOpenElapsed == 0L) {
            PrefsStore.getInstance().prefs.edit().putLong("fr_openapp_ert", elapsedRealtime).apply()
            true
        } else {
            // elapsedRealtime counts from boot, so after a reboot it may be below the stored
            // value, and the result is then false.
            elapsedRealtime > firstOpenElapsed && elapsedRealtime - firstOpenElapsed < delta
        }
    }
}
