package app.summary3

import androidx.lifecycle.Observer
import functions.OneArgFunction
import kotlin.jvm.internal.FunctionAdapter

class ChangeObserver(val function: OneArgFunction) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Any observer adapter wrapping the same function counts as equal, and hashCode follows the
     * same function, keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate

    override val functionDelegate: Function<*> get() = function as Function<*>

    override fun hashCode(): Int = this.functionDelegate.hashCode()
}
