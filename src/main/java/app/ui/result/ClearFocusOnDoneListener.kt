/*
 * Handles done, go and IME_NULL editor actions by calling i_2.a0 on the view and clearing its
 * focus.
 */
package app.ui.result

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import kotlin.jvm.internal.i_2

/**
 * 输入法完成/前往动作时隐藏键盘并清除焦点。
 */

class ClearFocusOnDoneListener : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE
            || actionId == EditorInfo.IME_ACTION_GO
            || actionId == EditorInfo.IME_NULL
        ) {
            i_2.a0(v)
            v.clearFocus()
            // Returning true consumes the action; any other action returns false, which keeps the
            // default handling.
            return true
        }
        return false
    }
}
