/*
 * Follows activity lifecycle callbacks to remember the last resumed activity and how many
 * activities are started. getActivity hides that activity while the started count is zero,
 * treating the app as in the background, while getRootActivity returns it regardless. The count
 * rises on start and falls on stop, so it depends on receiving every callback from the point of
 * registration.
 */
package com.welnedor.mediation.sdk.distribution

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.e1_2
import app.net.ActivityProvider

class CurrentActivityTracker : ActivityProvider, Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentActivity: Activity? = null
    @JvmField
    var startedCount = 0
    override fun getActivity(): Activity? {
        return if (startedCount > 0) currentActivity else null
    }

    override fun getRootActivity(): Activity? {
        return currentActivity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        e1_2.i(
            "当前页面",
            " onActivityResumed -> " + activity.javaClass.simpleName + " 全部：" + activity.javaClass.name
        )
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
