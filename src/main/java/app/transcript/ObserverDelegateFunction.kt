/*
 * Forwards each observed value to the wrapped function and discards its return. Because equals and
 * hashCode defer to that function, any Observer that is also a FunctionAdapter holding the same
 * function counts as the same observer.
 */
package app.transcript

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverDelegateFunction(private val observerCallback: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        observerCallback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = observerCallback

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
