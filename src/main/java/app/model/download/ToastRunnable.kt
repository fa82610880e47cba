/*
 * Calls i_2.G0 with a fixed integer each time it runs, keeping no state.
 */
package app.model.download

import kotlin.jvm.internal.i_2

class ToastRunnable : Runnable {
    override fun run() {
        i_2.G0(2131952220)
    }
}
