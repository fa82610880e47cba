/*
 * Text prompt built on BaseDialog. createContentView fills an EditText with the initial text,
 * selects all of it and attaches the attach-state and editor-action listeners. getResult copies
 * the current text back into text and returns it.
 */
package app.dialog

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class TextInputDialog(activity: Activity?, @JvmField val title: String, @JvmField var text: String?) :
    BaseDialog(activity) {
    @JvmField
    var editText: EditText? = null
    /**
     * A main-looper handler held by the dialog; nothing in this class posts to it.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    override fun getTitle(): CharSequence? {
        return title
    }

    override fun getMessage(): CharSequence? {
        return null
    }

    override fun onConfirm() {
        i_2.a0(editText)
    }

    override fun createContentView(): View {
        val view = inflateView(R.layout.layout_text_input_dialog, null)
        editText = view.findViewById<EditText?>(R.id.et_text)
        editText!!.setText(text)
        // Selecting everything means the first keystroke replaces the initial text.
        editText!!.selectAll()
        editText!!.addOnAttachStateChangeListener(OwnerAttachListener(this))
        editText!!.setOnEditorActionListener(InputEditorActionListener(this))
        return view
    }

    override fun getResult(): Any? {
        // editText is null until createContentView has run, so a call before that throws on the
        // !!.
        text = editText!!.getText().toString()
        return text
    }
}
