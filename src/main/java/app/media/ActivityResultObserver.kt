package app.media

import androidx.activity.ComponentActivity
import androidx.lifecycle.d_2
import androidx.lifecycle.v_2
import app.audio.ForwardingListener
import app.function.OneArgFunction
import app.launch.c_2
import app.adapter2.e_2

class ActivityResultObserver(val activity: ComponentActivity) :
    d_2 {
    var launcher: c_2? = null

    var callbackHolder: OneArgFunction? = null

    init {
        // Added to the activity's lifecycle so that m runs and drops the launcher and callback.
        activity.getLifecycle().a(this)
        // registerForActivityResult must be called before the activity is started, so build this
        // observer early.
        launcher =
            activity.registerForActivityResult(e_2(), ForwardingListener(this, 14))
    }

    override fun a(owner: v_2) {}

    override fun h(owner: v_2) {}

    override fun j(owner: v_2) {}

    override fun k(owner: v_2) {}

    // Releases the launcher and the pending callback.
    override fun m(owner: v_2) {
        launcher = null
        callbackHolder = null
    }

    override fun o(owner: v_2) {}
}
