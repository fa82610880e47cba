/*
 * A dialog that can't be cancelled and leaves BaseDialog's title and message null. Its own view
 * shows a title from titleRes and a value set later through setValueText.
 */
package app.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

class MessageItem : BaseDialog {
    val titleRes: Int
    var valueView: TextView? = null
    var titleView: TextView? = null
    /**
     * extraPadding at -1 keeps R.string.confirm as the positive label. Any other value is returned
     * as that label's resource, and a value of 0 also adds bottom padding of i_2.u(56f) to the
     * layout.
     */
    var extraPadding = -1

    constructor(activity: Activity?) : super(activity) {
        titleRes = R.string.confirm_resize
    }

    constructor(activity: Activity?, titleRes: Int) : super(activity) {
        this.titleRes = titleRes
    }

    override fun getTitle(): CharSequence? = null
    override fun getMessage(): CharSequence? = null
    override fun getResult(): Any? = null

    override fun isCancelable(): Boolean {
        return false
    }

    override fun createContentView(): View? {
        val layout: View =
            LayoutInflater.from(activity).inflate(R.layout.dialog_message_item, null)
        valueView = layout.findViewById<TextView>(R.id.value)
        titleView = layout.findViewById<TextView>(R.id.title)
        titleView!!.setText(titleRes)
        if (this.extraPadding == 0) {
            layout.setPadding(0, 0, 0, i_2.u(56.0f).toInt())
        }
        return layout
    }

    override fun getPositiveTextRes(): Int = if (this.extraPadding == -1) R.string.confirm else this.extraPadding


    override fun getNegativeTextRes(): Int = -1

    override fun onConfirm() {
    }

    /**
     * Before createContentView this does nothing, and the text is not kept for later.
     */
    fun setValueText(text: String?) {
        if (valueView != null) {
            valueView!!.setText(text)
        }
    }
}
