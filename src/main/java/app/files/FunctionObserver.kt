/*
 * Adapts a one-argument function into a LiveData Observer that hands each new value straight to
 * it. Equality and hash code are taken from the wrapped function, so observers around the same
 * callback compare equal.
 */
package app.files

import androidx.lifecycle.Observer
import functions.OneArgFunction
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val callback: OneArgFunction) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { callback.invoke(value) }
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    override fun getFunctionDelegate(): Function<*> = callback as Function<*>
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
