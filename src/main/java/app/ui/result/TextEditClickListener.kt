package app.ui.result

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A tap on a transcript row in edit mode puts the cursor in it and opens the keyboard. */
class TextEditClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.requestFocus()
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }
}
