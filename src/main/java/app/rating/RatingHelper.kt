package app.rating

import android.content.Context
import android.os.Build
import app.adapters.MediaUtils

/**
 * State of the rating prompt shared by the screens that offer it and the rate dialog: the prompts
 * shown in this process, the channel and version it was opened for, and what runs after it.
 */
class RatingHelper {
    @JvmField
    val list = ArrayList<Any>()
    @JvmField
    var googlePlay = false
    @JvmField
    var versionCode = 0
    @JvmField
    var callback: Runnable? = null
    @JvmField
    var reviewRequested = false

    /** Prompting makes sense until the user has gone through the store review once. */
    fun shouldPromptRating(context: Context): Boolean =
        !reviewRequested && !isReviewDone(context)

    companion object {
        @Volatile
        private var instance: RatingHelper? = null

        @JvmStatic
        fun getInstance(): RatingHelper =
            instance ?: synchronized(this) { instance ?: RatingHelper().also { instance = it } }

        /** Set once the store review flow was launched (ClickActionHandler stores it). */
        @JvmStatic
        fun isReviewDone(context: Context): Boolean =
            MediaUtils.getRatePreference(context.applicationContext, "rate_google_api", false) == true

        /** The app was installed from Google Play. */
        @JvmStatic
        fun isStoreInstall(context: Context?): Boolean {
            if (context == null) return false
            val pm = context.packageManager
            val installer = try {
                if (Build.VERSION.SDK_INT >= 30) {
                    pm.getInstallSourceInfo(context.packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    pm.getInstallerPackageName(context.packageName)
                }
            } catch (e: Exception) {
                null
            }
            return "com.android.vending" == installer
        }

        /** The rate prompt is still on: not switched off ("rate_show") and the review not done. */
        @JvmStatic
        fun isRateAllowed(context: Context): Boolean =
            MediaUtils.getRatePreference(context.applicationContext, "rate_show", true) != false &&
                !isReviewDone(context)
    }
}
