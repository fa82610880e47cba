/*
 * Click listener whose behaviour depends on kind. With kind 0 it moves a SummaryTemplateAdapter's
 * selection to the clicked DetailViewHolder row. With any other kind it dismisses a
 * CustomAlertDialogBuilder's dialog and passes the click to an optional DialogInterface listener.
 */
package adapters;

import android.view.View;

import app.dialog.CustomAlertDialogBuilder;

import android.content.DialogInterface;

public final class ActionClickListener implements View.OnClickListener {

   /**
    * holder and payload are cast according to kind, so a pair that does not match the kind throws
    * ClassCastException on click.
    */
   public final int kind;
   public final Object holder;
   public final Object payload;

    public ActionClickListener(int kind, Object holder, Object payload) {
        this.kind = kind;
        this.holder = holder;
		this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
		switch (this.kind) {
			case 0:
			SummaryTemplateAdapter adapter = (SummaryTemplateAdapter) this.holder;
			DetailViewHolder viewHolder = (DetailViewHolder) this.payload;
			int currentPos = adapter.selectedPosition;
			int newPos = viewHolder.getBindingAdapterPosition();
			// -1 is RecyclerView.NO_POSITION, returned for a holder that is no longer bound; such
			// a click changes nothing.
			if (newPos != -1) {
				adapter.selectedPosition = newPos;
				// Redraws the previous row so it loses its selected look. If the old and new rows
				// are the same, that row is notified twice.
				if (currentPos != -1) {
					adapter.notifyItemChanged(currentPos);
				}
				adapter.notifyItemChanged(adapter.selectedPosition);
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
