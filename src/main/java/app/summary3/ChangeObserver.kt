/*
 * Adapts a Kotlin function into a LiveData Observer, passing each changed value to it and
 * discarding whatever it returns.
 */
package app.summary3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ChangeObserver(val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hashCode both depend only on the wrapped function, so they stay consistent with
     * each other.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
