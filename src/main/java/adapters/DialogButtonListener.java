package adapters;

import android.content.DialogInterface;
import android.view.View;

import app.dialog.CustomAlertDialogBuilder;

/**
 * Button clicks of the app's dialogs, picked by kind. Kind 1: BaseDialog's confirm button; the
 * dialog closes first, then the listener gets the clicked view's id as its which value.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogButtonListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                CustomAlertDialogBuilder builder = (CustomAlertDialogBuilder) first;
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) second;
                builder.createdDialog.dismiss();
                if (listener != null) {
                    listener.onClick(builder.createdDialog, view.getId());
                }
                break;
            }
            default:
                break;
        }
    }
}
