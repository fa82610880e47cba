package singleton

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The push SDK's activity lifecycle callbacks, registered by alts.endpoint.AdsUtils.initPushManager
 * on the application. Nothing in the build reads activity state from it, so every callback is
 * empty.
 */
class ActivityLifecycleListener(val singleton: AppSingleton) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
