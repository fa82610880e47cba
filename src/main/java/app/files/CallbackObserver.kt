/*
 * Wraps a one-argument function as a LiveData Observer and passes every changed value to that
 * function. Equality and hash code come from the wrapped function, so two such observers built
 * around the same function instance compare equal.
 */
package app.files

import androidx.lifecycle.Observer
import functions.OneArgFunction
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver(val kind: Int, val callback: OneArgFunction) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals this callback.
     * hashCode hashes that same delegate, which keeps equals and hashCode consistent.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> callback as Function<*>
            else -> callback as Function<*>
        }

    override fun hashCode(): Int = when (kind) {
        0 -> getFunctionDelegate().hashCode()
        else -> getFunctionDelegate().hashCode()
    }
}
