package app.dialog

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.solvavan.superrecorder.R

/**
 * A message with an optional title and an optional "not remind again" box. The callback gets
 * whether the box is checked (false without a box).
 */
class CheckableMessageDialog private constructor(activity: Activity, private val messageResId: Int, private val messageText: CharSequence?) :
    BaseDialog(activity) {

    constructor(activity: Activity, messageResId: Int) : this(activity, messageResId, null)

    constructor(activity: Activity, message: CharSequence?) : this(activity, 0, message)

    /** Shows the "not remind again" box under the message. */
    @JvmField
    var hasCheckbox = false

    /** Title string id; 0 shows no title. */
    @JvmField
    var titleResId = 0

    /** Text id of the confirm button; 0 keeps the default label. */
    @JvmField
    var confirmResId = 0

    @JvmField
    var cancelable = true

    @JvmField
    var checkBox: CheckBox? = null

    private val checkListeners = ArrayList<CompoundButton.OnCheckedChangeListener>()

    var titleId: Int
        get() = titleResId
        set(value) {
            titleResId = value
        }

    var mode: Int
        get() = titleResId
        set(value) {
            titleResId = value
        }

    var confirmLabelId: Int
        get() = confirmResId
        set(value) {
            confirmResId = value
        }

    var listener: ResultCallback?
        get() = callback
        set(value) {
            callback = value
        }

    /** Told when the box is checked or unchecked. */
    fun addCheckListener(listener: CompoundButton.OnCheckedChangeListener) {
        checkListeners.add(listener)
        checkBox?.setOnCheckedChangeListener(this::onCheckedChanged)
    }

    private fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        for (listener in checkListeners) {
            listener.onCheckedChanged(button, checked)
        }
    }

    fun showDialog() = show()

    override fun createContentView(): View? {
        if (!hasCheckbox) {
            return null
        }
        val box = CheckBox(activity)
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        box.setText(R.string.not_remind_again)
        box.setOnCheckedChangeListener(this::onCheckedChanged)
        val container = android.widget.FrameLayout(activity)
        container.setPadding(padding, 0, padding, 0)
        container.addView(box)
        checkBox = box
        return container
    }

    override fun getTitle(): CharSequence? = if (titleResId != 0) activity.getString(titleResId) else null

    override fun getMessage(): CharSequence? = messageText ?: if (messageResId != 0) activity.getText(messageResId) else null

    override fun getPositiveTextRes(): Int = if (confirmResId != 0) confirmResId else super.getPositiveTextRes()

    override fun isCancelable(): Boolean = cancelable

    override fun onConfirm() {
    }

    /** Whether the "not remind again" box is checked. */
    override fun getResult(): Boolean = checkBox?.isChecked == true
}
