/*
 * On the positive button, passes the item to the dialog's filter when one is set; canSelect's
 * result is ignored here.
 */
package ui.choice;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final ChoiceDialogBuilder dialog;
    public final ChoiceItem item;

    public PositiveClickListener(ChoiceDialogBuilder dialog, ChoiceItem item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface arg1, int arg2) {
        ItemFilter selectListener = this.dialog.selectListener;
        if (selectListener != null) {
            selectListener.canSelect(this.item);
        }
    }
}
