/*
 * Confirms the rename dialog when the keyboard's done action is pressed, then closes the dialog if
 * it is still showing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

public final class DialogEditorActionListener
    implements TextView.OnEditorActionListener
{
    public final RenameDialogView owner;

    public DialogEditorActionListener(RenameDialogView renamedialogview)
    {
        owner = renamedialogview;
    }

    @Override
    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        RenameDialogView renamedialogview = owner;
        boolean flag;
        // 6 is the IME "done" action
        if (i == 6)
        {
            // confirm runs before the dialog is dismissed, so the dialog is still open at that
            // point.
            renamedialogview.confirm();
            Dialog dialog = renamedialogview.dialog;
            if (dialog != null && dialog.isShowing())
            {
                renamedialogview.dialog.dismiss();
            }
            flag = true;
        } else
        {
            // Returning false leaves every other editor action to the default handling.
            flag = false;
        }
        return flag;
    }
}
