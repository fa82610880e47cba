/*
 * Function object that calls onRestart on the LifecycleForwarder it receives.
 */
package dramerex

import app.ads.LifecycleForwarder

object oo0 : (LifecycleForwarder) -> Unit {
    override fun invoke(it: LifecycleForwarder) {
        it.onRestart()
    }
}
