/*
 * Decides whether ads may be shown, using first-open time, open count and per-placement limits
 * from remote config. The prefs it writes are named "fcg", the same file ConsentManager opens. Its
 * first use starts an AudioCleanupTask through CallbackConstants. canShowAd runs shouldSuppressAds
 * first and then checks the placement's daily cap and view interval.
 */
package app.ads2

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.text.format.DateUtils
import app.audio2.AudioCleanupTask
import app.audio4.AppPaths
import app.audio4.MultiTaskFactory
import app.media.PrefsStore
import app.net.CallbackConstants
import com.solvavan.superrecorder.App
import kotlin.jvm.internal.i_2
import app.rating.RatingHelper

object AdManager {

    @JvmField val prefs: SharedPreferences =
        App.appContext.getSharedPreferences("fcg", Context.MODE_PRIVATE)

    var adDisabled: Boolean = 0L > System.currentTimeMillis()

    /**
     * Object initializers run on first access, so this task starts the first time AdManager is
     * touched.
     */
    init {
        CallbackConstants.INSTANCE.launchDefault(AudioCleanupTask(this, 1))
    }

    /**
     * Determines whether ads should be suppressed based on various conditions.
     */
    fun shouldSuppressAds(): Boolean {
        // Ads disabled flag
        if (adDisabled) return true

        if (i_2.t()) return true

        // A value of 0 means the first-open time was never stored, so both time windows below have
        // already passed.
        val firstOpenTime = PrefsStore.getInstance().prefs.getLong("first_open_app_p", 0L)

        // If the app was first opened within the last 3 hours
        if (firstOpenTime + 10800000 > System.currentTimeMillis()) return true

        // Less than a day since first open
        if (firstOpenTime + 86400000 > System.currentTimeMillis()) {
            val ratingHelper = RatingHelper.getInstance()
            val context = App.appContext
            // Between three hours and one day after first open, ads stay suppressed unless
            // RatingHelper says a rating prompt is due.
            if (!ratingHelper.shouldPromptRating(context)) return true
        }

        // Counter above 3: show ads
        val appPath = AppPaths.state
        val openCount = appPath.openCount
        // For example, opened two days ago with openCount 4, ads may show; with openCount 3 they
        // stay suppressed.
        if (openCount > 3) return false

        // Default: suppress ads
        return true
    }

    /**
     * The remote value ad_<placement> has the form "maxPerDay,interval", where -1 means no daily
     * cap. An empty value allows the ad, and any other number of parts blocks it.
     */
    fun canShowAd(placement: String): Boolean {
        if (shouldSuppressAds()) return false
        val config = androidx.localbroadcastmanager.content.b_2.b()
        val configString = (config.b as RemoteConfig).getString("ad_$placement")
        if (TextUtils.isEmpty(configString)) return true
        val parts = configString.split(",").dropLastWhile { it.isEmpty() }
        if (parts.size != 2) return false
        return try {
            val maxPerDay = Integer.parseInt(parts[0].trim()).let { if (it == -1) Int.MAX_VALUE else it }
            val interval = Integer.parseInt(parts[1].trim())
            val lastShowTime = prefs.getLong("last_${placement}_show_time", 0)
            val today = DateUtils.isToday(lastShowTime)
            // A stored show time from an earlier day resets the daily counter to 0. If the counter
            // key is missing for today, it counts as 1.
            val shownToday = if (today) prefs.getInt("day_${placement}_p_times", 1) else {
                prefs.edit().putInt("day_${placement}_p_times", 0).apply()
                0
            }
            if (shownToday >= maxPerDay) return false
            val viewCount = prefs.getInt("day_${placement}_v_times", 0)
            // The ad shows only on every interval-th view; with "5,3", view count 6 passes and 7
            // does not. An interval of 0 throws, and the catch below then returns false.
            viewCount % interval == 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Null or empty package names are rejected before the i_2.e0 check.
     */
    fun isAdAllowed(packageName: String?): Boolean {
        if (adDisabled || i_2.t()) return false
        if (TextUtils.isEmpty(packageName)) return false
        return !i_2.e0(packageName)
    }

    fun loadAdConfig(placement: String) {
        CallbackConstants.INSTANCE.launchDefault(MultiTaskFactory(2, this, placement))
    }
}
