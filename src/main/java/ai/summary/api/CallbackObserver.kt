package ai.summary.api

import androidx.lifecycle.g0_2
import functions.OneArgFunction
import runtime.FunctionDelegate

class CallbackObserver(val kind: Int, val callback: OneArgFunction) : g0_2<Any?>, kotlin.jvm.internal.g_2 {

    override fun a(t1: Any?) {
        // Both kinds pass the value straight to the callback.
        when (kind) {
            0 -> callback.invoke(t1)
            else -> callback.invoke(t1)
        }
    }

    /**
     * Observers compare equal when they wrap equal callbacks, whatever their kind.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                if (other !is g0_2<*>) return false
                if (other !is kotlin.jvm.internal.g_2) return false
                return functionDelegate == other.functionDelegate
            }
            else -> {
                if (other !is g0_2<*>) return false
                if (other !is kotlin.jvm.internal.g_2) return false
                return functionDelegate == other.functionDelegate
            }
        }
    }

    override val functionDelegate: FunctionDelegate
        get() = when (kind) {
            // The callback must also be a FunctionDelegate, or this cast throws.
            0 -> callback as FunctionDelegate
            else -> callback as FunctionDelegate
        }

    /**
     * Built from the same delegate as equals, so equal observers share a hash.
     */
    override fun hashCode(): Int {
        when (kind) {
            0 -> return functionDelegate.hashCode()
            else -> return functionDelegate.hashCode()
        }
    }
}
