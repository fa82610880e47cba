package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.audio4.TokenStore
import app.ui.result.RemoteAddressBuilder
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.activity.PasswordManagerActivity
import com.solvavan.superrecorder.view.NumberPanelView
import kotlin.jvm.internal.i_2

/**
 * The 4-digit lock password. Mode 1 checks it and then hands TokenStore's request to its callback;
 * mode 2 sets the first password (then the recovery question, see PasswordSetupDialog); mode 4
 * replaces it. New passwords are typed twice, in the field or on the app's keypad under it.
 */
class PasswordUnlockDialog(@JvmField val activity: Activity, @JvmField val mode: Int) {
    @JvmField
    val input: EditText = pinField(activity)
    @JvmField
    val dialog: AlertDialog
    private var firstEntry: IntArray? = null

    init {
        val store = TokenStore.getInstance()
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        content.addView(input)
        val keypad = NumberPanelView(activity)
        keypad.setOnNumberClickListener(object : RemoteAddressBuilder {
            override fun onNumber(digit: Int) {
                input.append(digit.toString())
            }

            override fun onDelete() {
                val typed = input.text
                if (typed.isNotEmpty()) typed.delete(typed.length - 1, typed.length)
            }
        })
        content.addView(keypad)
        // Asking for the password is where its settings are reached (change it or its recovery answer).
        if (mode == 1) {
            val settings = TextView(activity)
            settings.id = R.id.tv_set_password
            settings.setText(R.string.change_password)
            settings.setTextColor(0xFF1565C0.toInt())
            settings.setPadding(0, i_2.u(12f).toInt(), 0, i_2.u(12f).toInt())
            settings.setOnClickListener {
                dismiss()
                activity.startActivity(Intent(activity, PasswordManagerActivity::class.java))
            }
            content.addView(settings)
        }
        val builder = AlertDialog.Builder(activity)
            .setTitle(if (mode == 1) R.string.input_password else R.string.input_new_password)
            .setView(content)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
        // A forgotten password can be reset with the recovery answer (whether there is one is known once shown).
        if (mode == 1) {
            builder.setNeutralButton(R.string.forgot_password) { _, _ ->
                PasswordInputDialog(1, activity, store.name).dialog.show()
            }
        }
        dialog = builder.create()
        // The button is wired once shown, so a wrong entry keeps the dialog open. By then the load that
        // a new start's TokenStore.getInstance() queues on the main thread has read the recovery answer.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { onConfirm() }
            if (store.extra == null) dialog.getButton(DialogInterface.BUTTON_NEUTRAL).visibility = View.GONE
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }

    private fun onConfirm() {
        val digits = readPin(input) ?: return
        val store = TokenStore.getInstance()
        input.setText("")
        if (mode == 1) {
            if (digits.contentEquals(store.decodeIndices())) {
                dismiss()
                store.callback?.onFinished(store.request)
            } else {
                i_2.G0(R.string.password_wrong)
            }
            return
        }
        val first = firstEntry
        if (first == null) {
            firstEntry = digits
            dialog.setTitle(R.string.input_password_again)
            return
        }
        if (!first.contentEquals(digits)) {
            firstEntry = null
            dialog.setTitle(R.string.input_new_password)
            i_2.G0(R.string.password_wrong)
            return
        }
        dismiss()
        if (mode == 2) {
            PasswordSetupDialog(activity, digits).dialog.show()
        } else {
            PasswordSetupDialog.savePassword(store, digits, store.name, store.extra)
        }
    }

    companion object {
        @JvmStatic
        fun pinField(activity: Activity): EditText {
            val field = EditText(activity)
            field.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            field.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            return field
        }

        /** The four digits typed, or null while fewer are entered. */
        @JvmStatic
        fun readPin(field: EditText): IntArray? {
            val text = field.text.toString()
            if (text.length != 4 || !text.all { it in '0'..'9' }) {
                return null
            }
            return IntArray(4) { text[it] - '0' }
        }
    }
}
