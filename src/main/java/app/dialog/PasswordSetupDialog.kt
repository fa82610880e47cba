package app.dialog

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import app.audio4.AudioManager2
import app.audio4.TokenStore
import app.net.MainThread
import com.solvavan.superrecorder.R
import java.net.URLEncoder

/**
 * After the first password: a recovery question (nameEdit) and its answer (passwordEdit). Confirm
 * saves all three and then locks the record that asked for the password, if any.
 */
class PasswordSetupDialog(activity: Activity, private val digits: IntArray) {
    @JvmField
    val nameEdit = EditText(activity)
    @JvmField
    val passwordEdit = EditText(activity)
    @JvmField
    val confirmButton = Button(activity)
    @JvmField
    var optionsPopup: PopupWindow? = null
    @JvmField
    val dialog: AlertDialog

    init {
        nameEdit.setHint(R.string.security_question)
        passwordEdit.setHint(R.string.security_answer)
        confirmButton.setText(android.R.string.ok)
        // Set before clickable goes false: setOnClickListener makes the button clickable again.
        confirmButton.setOnClickListener { confirm() }
        // Confirm stays unusable until both fields have text (InputTextWatcher).
        confirmButton.isClickable = false
        confirmButton.alpha = 0.5f
        nameEdit.addTextChangedListener(InputTextWatcher(this))
        passwordEdit.addTextChangedListener(InputTextWatcher(this))
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.addView(nameEdit)
        root.addView(passwordEdit)
        root.addView(confirmButton)
        dialog = AlertDialog.Builder(activity).setTitle(R.string.hint_protection_value).setView(root).create()
    }

    private fun confirm() {
        val store = TokenStore.getInstance()
        savePassword(store, digits, nameEdit.text.toString().trim(), passwordEdit.text.toString().trim())
        dialog.dismiss()
        // The record that asked for a password is locked now, as when one already existed.
        val item = store.request
        if (item != null && store.listener != null) {
            val manager = AudioManager2.getInstance()
            manager.selectionCallback = store
            MainThread.postAudioLoaded(manager, 11, 0, 1, item)
        }
    }

    companion object {
        /**
         * Stores the password digits with the question and answer: TokenStore message 2 writes
         * them to its "pi" file as "&question&answer" after the encoded digits.
         */
        @JvmStatic
        fun savePassword(store: TokenStore, digits: IntArray, question: String?, answer: String?) {
            store.name = question
            store.extra = answer
            store.payload = "&" + URLEncoder.encode(question ?: "", "UTF-8") + "&" + (answer ?: "")
            MainThread.dispatch(store, 2, digits)
        }
    }
}
