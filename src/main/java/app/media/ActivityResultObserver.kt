/*
 * Ties a permission-request launcher to an activity's lifecycle. On construction the object
 * observes the activity's lifecycle and registers a RequestPermission contract whose result goes
 * to a ForwardingListener built with this observer and 14. onDestroy then drops both the launcher
 * and the stored callback.
 */
package app.media

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.audio.ForwardingListener
import functions.OneArgFunction
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class ActivityResultObserver(val activity: ComponentActivity) :
    DefaultLifecycleObserver {
    var launcher: ActivityResultLauncher<String>? = null

    var callbackHolder: OneArgFunction? = null

    init {
        activity.lifecycle.addObserver(this)
        // registerForActivityResult throws if the activity's lifecycle is already at least
        // STARTED, so this object has to be built before the activity starts.
        launcher =
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission(), ForwardingListener(this, 14))
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    // Releases the launcher and the pending callback.
    override fun onDestroy(owner: LifecycleOwner) {
        launcher = null
        callbackHolder = null
    }

    override fun onStop(owner: LifecycleOwner) {}
}
