/*
 * Click listener with two modes chosen by kind. Kind 0 moves an ItemSectionAdapter's selection to
 * the clicked row. Any other kind dismisses a custom dialog and passes the click to an optional
 * listener, using the view id as the which argument.
 */
package adapters;

import android.content.DialogInterface;
import android.view.View;

import app.dialog.CustomAlertDialogBuilder;

public final class SelectClickListener implements View.OnClickListener {

   public final int kind;
   public final Object holder;
   public final Object payload;

    public SelectClickListener(int kind, Object holder, Object payload) {
        this.kind = kind;
        this.holder = holder;
		this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
		switch (this.kind) {
			case 0:
			ItemSectionAdapter adapter = (ItemSectionAdapter) this.holder;
			SettingViewHolder viewHolder = (SettingViewHolder) this.payload;
			int currentPos = adapter.selectedPosition;
			int newPos = viewHolder.getBindingAdapterPosition();
			// -1 means the holder is unbound, and such a click changes nothing.
			if (newPos != -1) {
				adapter.selectedPosition = newPos;
				// Clicking the row that is already selected skips the old-row refresh, so only one
				// change is posted.
				if (currentPos != -1 && currentPos != newPos) {
						adapter.notifyItemChanged(currentPos);
					}
				adapter.notifyItemChanged(newPos);
			}
				
			break;
			default:
			CustomAlertDialogBuilder builder = (CustomAlertDialogBuilder) this.holder;
			DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) this.payload;
			builder.createdDialog.dismiss();
			if (listener != null) {
				listener.onClick(builder.createdDialog, view.getId());
			}
		}
    }
}
