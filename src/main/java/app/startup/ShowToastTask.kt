/*
 * Passes one fixed string resource id to i_2.G0 when run.
 */
package app.startup

import kotlin.jvm.internal.i_2

class ShowToastTask : Runnable {
    override fun run() {
        i_2.G0(2131952220)
    }
}
