/*
 * Picks its action by callbackType. 0 writes the delegate TranscriptViewModel2's plain text into
 * the File argument. 1 appends the String argument to the String delegate. Any other value calls
 * the delegate Constructor with the Throwable argument and returns the new Throwable.
 */
package app.transcript

import app.util2.AppUtils
import java.io.File
import java.lang.reflect.Constructor

/** Runs one of several small actions on [delegate], selected by [callbackType]. */
class DelegateFunction(private val delegate: Any, private val callbackType: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (callbackType) {
            0 -> {
                val out = arg as File
                AppUtils.writeFileText(out, (delegate as TranscriptViewModel2).toPlainText())
                return Unit
            }
            1 -> return (delegate as String) + (arg as String)
            else -> {
                val constructor = delegate as Constructor<*>
                return constructor.newInstance(arg as Throwable) as Throwable
            }
        }
    }
}
