/*
 * Wraps a function as a LiveData Observer that passes each value to it. Equality and hash code
 * come from the wrapped function, so two wrappers around the same function compare equal and a new
 * wrapper matches one already registered.
 */
package app.transcript

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverDelegate(private val observerDelegate: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        observerDelegate.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = observerDelegate

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
