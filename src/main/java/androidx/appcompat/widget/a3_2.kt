package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import app.ui.result.ResultAdapter

/**
 * Merged text watchers of the shrunk build (not an appcompat class), picked by kind. Kind 1: the
 * transcript row being edited takes the typed text, and the list's editor listener is told its row.
 */
class a3_2(private val target: Any, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            1 -> {
                val adapter = target as ResultAdapter
                val edited = adapter.lastResult ?: return
                edited.text = s?.toString() ?: ""
                // the editor listener (LrcView.setOnEditorListener) learns which row changed
                adapter.listenerRef?.onResultEdited(adapter.focusedPosition)
            }
        }
    }
}
