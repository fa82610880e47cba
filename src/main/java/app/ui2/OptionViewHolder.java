/*
 * Row holder whose three view fields start null and are filled by
 * SourceOptionAdapter.onCreateViewHolder after construction.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {

	public TextView title;
	public TextView detailText;
	public LinearLayout optionsContainer;

	public OptionViewHolder(View itemView) {
		super(itemView);
	}
}
