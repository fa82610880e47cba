/*
 * Adapts a OneArgFunction into a lifecycle Observer whose identity is the wrapped callback. Each
 * value passed to onChanged goes straight to the callback, and equals and hashCode both go through
 * the callback, so two wrappers around the same callback count as the same observer.
 */
package ai.summary.api

import androidx.lifecycle.Observer
import functions.OneArgFunction

class CallbackObserver(val kind: Int, val callback: OneArgFunction) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(t1: Any?) {
        when (kind) {
            0 -> callback.invoke(t1)
            else -> callback.invoke(t1)
        }
    }

    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                // Only another Observer that also exposes a function delegate can be equal, and
                // equality then depends only on the two callbacks, not on kind.
                if (other !is Observer<*>) return false
                if (other !is kotlin.jvm.internal.FunctionAdapter) return false
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            else -> {
                if (other !is Observer<*>) return false
                if (other !is kotlin.jvm.internal.FunctionAdapter) return false
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> callback as Function<*>
            else -> callback as Function<*>
        }

    override fun hashCode(): Int {
        when (kind) {
            0 -> return getFunctionDelegate().hashCode()
            else -> return getFunctionDelegate().hashCode()
        }
    }
}
