/*
 * Holder whose title and icon are assigned by the adapter right after creation, as
 * SelectableListAdapter does.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
	public TextView title;
	public ImageView icon;
	public SimpleViewHolder(View view) {
		super(view);
	}
}
