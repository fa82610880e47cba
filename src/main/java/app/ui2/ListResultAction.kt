/*
 * A single function object with two behaviours chosen by type. Type 0 closes a loading dialog and
 * passes a result list to a callback; any other type enables or disables three buttons depending
 * on whether the list has items.
 */
package app.ui2

import functions.OneArgFunction
import android.view.KeyEvent
import android.widget.Button
import app.dialog.MessageItem
import com.solvavan.superrecorder.activity.BaseActivity
import pool.ResultCallback

class ListResultAction(
    private val first: KeyEvent.Callback,
    private val second: Any,
    private val third: Any,
    private val type: Int
): OneArgFunction {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val act = first as BaseActivity
                val md = second as MessageItem
                val cb = third as ResultCallback
                val list = value as ArrayList<*>?
                act.dismissDialogSafely(md.buildDialog())
                // The callback runs only while the activity is neither finishing nor destroyed, so
                // results that arrive after the screen is gone are dropped.
                if (!act.isFinishing && !act.isDestroyed) {
                    cb.accept(list)
                }
                return null
            }
            else -> {
                val v1 = first as Button
                val v2 = second as Button
                val v3 = third as Button
                // A null value throws here, whereas type 0 accepts null.
                val list = value as List<*>
                val enabled = list.isNotEmpty()
                v1.isEnabled = enabled
                v2.isEnabled = enabled
                v3.isEnabled = enabled
                return Unit
            }
        }
    }
}
