package app.files

import androidx.lifecycle.Observer
import core.FunctionDelegate
import functions.OneArgFunction
import kotlin.jvm.internal.g_2

/**
 * Equality and hash use the wrapped callback, which must be a FunctionDelegate.
 */
class FunctionObserver(val callback: OneArgFunction) : Observer<Any?>, g_2 {
    override fun onChanged(value: Any?) { callback.invoke(value) }
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is g_2 && this.functionDelegate == (other as g_2).functionDelegate
    override val functionDelegate: FunctionDelegate get() = callback as FunctionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
}
