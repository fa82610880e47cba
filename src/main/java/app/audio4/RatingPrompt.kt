package app.audio4

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.dispatch.TaskRunnable2
import app.net.CallbackConstants
import app.rating.RatingHelper
import app.ui2.AudioTask
import com.dotacamp.ratelib.RateDialogActivity
import com.solvavan.superrecorder.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.i_2

/**
 * The "rate this app" prompt: when it may open, what it was opened from, and the check made when
 * a screen comes back after the rate dialog.
 */
class RatingPrompt {
    @JvmField var enabled = true
    @JvmField var text: String? = null
    /** Where the dialog was last opened from, for the rating events. */
    @JvmField var source: String? = null
    @JvmField var shown = false

    /**
     * A screen came back to the front: a rate dialog left for more than 10 seconds counts as done
     * (AudioTask's rating branch, run in the background).
     */
    fun onResume(context: Context?) {
        CallbackConstants.instance.submit(AudioTask(2, this, context))
    }

    fun attach(context: Context?) = onResume(context)

    fun sync(context: Context?) = onResume(context)

    /** Opens the rate dialog from source when prompts are on and not yet answered; true if it opened. */
    fun showRateIfNeeded(activity: Activity, source: String): Boolean {
        if (!enabled || shown || !RatingHelper.isRateAllowed(activity)) {
            return false
        }
        open(activity, source)
        return true
    }

    fun showRateOnce(activity: Activity?, source: String) {
        if (activity != null) {
            showRateIfNeeded(activity, source)
        }
    }

    fun handleAction(activity: Activity, page: String) {
        showRateIfNeeded(activity, page)
    }

    /** As the about screen's rate button: the shared helper is set up, then the dialog opens. */
    fun open(activity: Activity, source: String) {
        this.source = source
        val helper = RatingHelper.getInstance()
        helper.googlePlay = App.isGooglePlay
        helper.versionCode = App.getVersionCode()
        helper.callback = TaskRunnable2(13, this, activity)
        activity.startActivity(Intent(activity, RateDialogActivity::class.java))
        shown = true
        if (!helper.list.contains(this)) {
            helper.list.add(this)
        }
        EventLogger.getInstance().logRateDialog(source, i_2.t())
    }

    companion object {
        /** The one shared prompt. */
        val defaults: RatingPrompt get() = SettingsDefaults.defaults

        /** After the rate dialog: the Play in-app review flow. */
        @JvmStatic
        fun show(activity: Activity?) {
            if (activity == null || activity.isFinishing) {
                return
            }
            GlobalScope.launch(Dispatchers.Main) {
                GooglePlayReviewHelper.requestReview(activity, null, null)
            }
        }
    }
}
