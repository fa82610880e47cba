package app.files

import androidx.lifecycle.Observer
import core.FunctionDelegate
import functions.OneArgFunction
import kotlin.jvm.internal.g_2

/**
 * Both kinds behave the same. Equality and hash come from the wrapped callback, so two observers
 * wrapping one callback compare equal.
 */
class CallbackObserver(val kind: Int, val callback: OneArgFunction) : Observer<Any?>, g_2 {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is g_2 && this.functionDelegate == (other as g_2).functionDelegate
        else -> other is Observer<*> && other is g_2 && this.functionDelegate == (other as g_2).functionDelegate
    }

    override val functionDelegate: FunctionDelegate
        get() = when (kind) {
            // The callback must also be a FunctionDelegate, or this cast throws, and equals and
            // hashCode throw with it.
            0 -> callback as FunctionDelegate
            else -> callback as FunctionDelegate
        }

    override fun hashCode(): Int = when (kind) {
        0 -> functionDelegate.hashCode()
        else -> functionDelegate.hashCode()
    }
}
