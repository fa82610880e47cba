/*
 * Type 0 pauses the given SttEngine, type 1 does nothing, and any other type returns whether the
 * argument is null.
 */
package app.recorder.stt

import app.core2.SttEngine

class PauseOrCheckCallback(val type: Int) : (Any?) -> Any? {

    override fun invoke(s: Any?): Any? {
        val u = Unit
        return when (type) {
            0 -> { s as SttEngine; s.pause(); u }
            1 -> u
            else -> s == null
        }
    }
}
