/*
 * Handles a row click in the choice dialog, storing the index in the dialog and the ChoiceItem. In
 * close-on-click mode it dismisses unless a filter rejects the item; otherwise it redraws the
 * radio state and shows the extra view only when the last row is chosen.
 */
package ui.choice;

import android.content.DialogInterface;
import android.view.View;

import com.solvavan.superrecorder.view.TextSeekBar;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ChoiceDialogBuilder dialog;
    public final ChoiceItem item;
    public final boolean closeOnClick;
    public final ChoiceAdapter adapter;
    public final View extraView;

    public ChoiceClickListener(ChoiceDialogBuilder dialog, ChoiceItem item, boolean closeOnClick, ChoiceAdapter adapter, TextSeekBar displayViews) {
        this.dialog = dialog;
        this.item = item;
        this.closeOnClick = closeOnClick;
        this.adapter = adapter;
        this.extraView = displayViews;
    }

    @Override
    public final void onClick(DialogInterface mActivity, int p2) {
        this.dialog.selected = p2;
        ChoiceItem item = this.item;
        if (p2 != item.selectedIndex) {
            item.selectedIndex = p2;
        }

        boolean closeOnClick = this.closeOnClick;
        ChoiceDialogBuilder dialog = this.dialog;
        if (closeOnClick) {
            ItemFilter selectListener = dialog.selectListener;
            int allowed;
            // A missing filter counts as allowed; a rejected item leaves the dialog open but keeps
            // the new index.
            if ((allowed = selectListener == null || selectListener.canSelect(item) ? 1 : 0) != 0) {
                dialog.dialog.dismiss();
            }
            return;
        }
        ChoiceAdapter adapter = this.adapter;
        adapter.selected = p2;
        adapter.notifyDataSetChanged();

        View extraView = this.extraView;
        if (extraView == null) {
            return;
        }
        // With 5 items, index 4 shows the extra view and any other index hides it.
        if (dialog.selected == item.items.length - 1) {
            extraView.setVisibility(View.VISIBLE);
        } else {
            extraView.setVisibility(View.GONE);
        }
    }
}
