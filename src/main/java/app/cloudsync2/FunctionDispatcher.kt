/*
 * The kind fixed at construction picks the result: 0 gives a fresh object, 1 gives p0 if it is a
 * PayloadOrBuilder and null otherwise, 2 gives p0 itself, and any other kind gives
 * UnitValue.INSTANCE.
 */
package app.cloudsync2

import core.UnitValue
import coroutines.PayloadOrBuilder
import functions.OneArgFunction

class FunctionDispatcher(private val kind: Int) : OneArgFunction {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> Any()
            1 -> if (p0 is PayloadOrBuilder) p0 else null
            2 -> p0
            else -> UnitValue.INSTANCE
        }
    }
}
