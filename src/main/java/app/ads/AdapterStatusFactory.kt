/*
 * Builds y8_2 adapter status objects, with createStatus applying flag-selected defaults before
 * delegating to newStatus with a final argument of 0.
 */
package app.ads

import dramerex.y8_2
import com.google.android.libraries.ads.mobile.sdk.initialization.AdapterStatus

object AdapterStatusFactory {
    @JvmStatic
    fun newStatus(initializationState: AdapterStatus.InitializationState, description: String, i: Int): y8_2 {
        return y8_2(initializationState, description, i)
    }

    @JvmStatic
    fun createStatus(state: AdapterStatus.InitializationState?, description: String?, flags: Int): y8_2 {
        // Bit 1 forces NOT_STARTED and bit 2 forces an empty description, so flags 3 ignores both
        // arguments. Without the matching bit, a null argument fails at the !! below.
        val state2 = if (flags and 1 != 0) {
            AdapterStatus.InitializationState.NOT_STARTED
        } else {
            state
        }
        val description2 = if (flags and 2 != 0) {
            ""
        } else {
            description
        }
        return newStatus(state2!!, description2!!, 0)
    }
}
