/*
 * Fans each lifecycle callback out to a keyed map of listeners by starting one coroutine per
 * entry. Every callback has the same shape. It walks map b from the base class uh0 and builds an
 * event-specific block (e0_2 through l0_2) holding the event name, the String key and the
 * listener. It wraps that block in l53 and passes it to AppUtils.launchCoroutine on scope a with
 * an empty context. The callbacks differ only in the event name and block class.
 */
package app.ads

import dramerex.e0_2
import dramerex.f0_2
import dramerex.g0_2
import dramerex.h0_2
import dramerex.i0_2
import dramerex.j0_2
import dramerex.k0_2
import dramerex.l0_2
import dramerex.l53
import dramerex.uh0
import coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import app.util2.AppUtils

class LifecycleForwarder(uiScope: CoroutineScope, listeners: Map<String, Any?>) : uh0(uiScope, listeners), LifecycleListener {
    override fun onStop() {
        // An empty map makes this, and every other callback, a no-op.
        for ((listenerId, listener) in b) {
            AppUtils.launchCoroutine(a, EmptyCoroutineContext, null, l53(k0_2("onStop", listenerId as String, listener, null), null), 2)
        }
    }

    override fun onStart() {
        for ((listenerId, listener) in b) {
            AppUtils.launchCoroutine(a, EmptyCoroutineContext, null, l53(j0_2("onStart", listenerId as String, listener, null), null), 2)
        }
    }

    override fun onUserLeaveHint() {
        for ((listenerId, listener) in b) {
            AppUtils.launchCoroutine(a, EmptyCoroutineContext, null, l53(l0_2("onUserLeaveHint", listenerId as String, listener, null), null), 2)
        }
    }

    override fun onRestart() {
        for ((listenerId, listener) in b) {
            AppUtils.launchCoroutine(a, EmptyCoroutineContext, null, l53(h0_2("onRestart", listenerId as String, listener, null), null), 2)
        }
    }

    override fun onCreate() {
        for ((listenerId, listener) in b) {
            AppUtils.launchCoroutine(a, EmptyCoroutineContext, null, l53(e0_2("onCreate", listenerId as String, listener, null), null), 2)
        }
    }

    override fun onDestroy() {
        for ((listenerId, listener) in b) {
            AppUtils.launchCoroutine(a, EmptyCoroutineContext, null, l53(f0_2("onDestroy", listenerId as String, listener, null), null), 2)
        }
    }

    override fun onPause() {
        for ((listenerId, listener) in b) {
            AppUtils.launchCoroutine(a, EmptyCoroutineContext, null, l53(g0_2("onPause", listenerId as String, listener, null), null), 2)
        }
    }

    override fun onResume() {
        for ((listenerId, listener) in b) {
            AppUtils.launchCoroutine(a, EmptyCoroutineContext, null, l53(i0_2("onResume", listenerId as String, listener, null), null), 2)
        }
    }
}
