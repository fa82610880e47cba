/*
 * Builds an AlertDialog around one answer field, and checks or saves the answer in a click
 * listener attached once the dialog is shown.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.audio4.TokenStore
import com.solvavan.superrecorder.R
import kotlin.jvm.internal.i_2

/**
 * The answer to the recovery question. Mode 1 (forgot password) checks it and then asks for a new
 * password; mode 2 (password settings, already unlocked) saves a new answer.
 */
class PasswordInputDialog(@JvmField val mode: Int, activity: Activity, question: String?) {
    @JvmField
    val input = EditText(activity)
    @JvmField
    val dialog: AlertDialog

    init {
        val store = TokenStore.getInstance()
        input.setHint(R.string.security_answer)
        if (mode == 2) {
            // Mode 2 starts from the stored answer so it can be edited.
            input.setText(store.extra)
        }
        dialog = AlertDialog.Builder(activity)
            .setTitle(question)
            .setView(input)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            // Replacing this button's listener overrides AlertDialog's dismiss-on-click, so the
            // dialog closes only where dismiss is called below.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                val text = input.text.toString().trim()
                if (text.isEmpty()) {
                    return@setOnClickListener
                }
                if (mode == 1) {
                    // The trimmed text must equal the stored answer exactly, case included; a
                    // match opens the keypad in mode 4.
                    if (text == store.extra) {
                        dialog.dismiss()
                        PasswordUnlockDialog(activity, 4).dialog.show()
                    } else {
                        i_2.G0(R.string.password_wrong)
                    }
                } else {
                    // Without decodable stored digits nothing is saved and the dialog stays open;
                    // otherwise the password and question stay and only the answer changes.
                    val digits = store.decodeIndices() ?: return@setOnClickListener
                    PasswordSetupDialog.savePassword(store, digits, store.name, text)
                    dialog.dismiss()
                }
            }
        }
    }
}
