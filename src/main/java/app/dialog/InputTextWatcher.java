/*
 * Keeps the password setup dialog's confirm button in step with its two text fields, checking both
 * fields again after each edit.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class InputTextWatcher
    implements TextWatcher
{
    public final PasswordSetupDialog owner;

    public InputTextWatcher(PasswordSetupDialog passwordsetupdialog)
    {
        owner = passwordsetupdialog;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        PasswordSetupDialog passwordsetupdialog = owner;
        View view = passwordsetupdialog.confirmButton;
        // Confirm is usable only when both fields have text
        if (passwordsetupdialog.nameEdit.getText().length() > 0 && passwordsetupdialog.passwordEdit.getText().length() > 0)
        {
            // Only length is checked, so a field holding only spaces still counts as filled.
            view.setClickable(true);
            view.setAlpha(1.0F);
            return;
        } else
        {
            // Half alpha marks the disabled look, and with clickable false, taps on the button are
            // not handled as clicks.
            view.setClickable(false);
            view.setAlpha(0.5F);
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
