/*
 * On the negative button, puts back the index the item had when the dialog was built, undoing
 * clicks made while it was open.
 */
package ui.choice;

import android.content.DialogInterface;

public final class SelectIndexListener implements DialogInterface.OnClickListener {
    public final ChoiceItem item;
    public final int index;

    public SelectIndexListener(ChoiceItem item, int initialIndex) {
        this.item = item;
        this.index = initialIndex;
    }

    @Override
    public final void onClick(DialogInterface arg1, int arg2) {
        this.item.selectedIndex = this.index;
    }
}
