/*
 * On the keyboard's done action, closes the text input dialog and then passes its result to the
 * dialog's callback.
 */
package app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

public final class InputEditorActionListener
    implements TextView.OnEditorActionListener
{
    public final TextInputDialog owner;

    public InputEditorActionListener(TextInputDialog textinputdialog)
    {
        owner = textinputdialog;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        BaseDialog dialog = owner;
        boolean flag;
        // 6 is the IME "done" action
        if (i == 6)
        {
            dialog.dismissDialog();
            // Runs after dismissal, so the callback is reached with the dialog already closed;
            // without a callback nothing is delivered.
            dialog.notifyResult();
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
