/*
 * Caches a detail row's five child views, looked up once when the holder is created.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
	public final TextView subtitle;
	public final View extra;
	public final TextView title;
	public final View container;
	public final View divider;
	/**
	 * findViewById returns null for an id missing from the inflated layout, which leaves that
	 * field null.
	 */
	public DetailViewHolder(View view) {
		super(view);
		this.container = view.findViewById(2131363044);
		this.title = (TextView) view.findViewById(2131363048);
		this.subtitle = (TextView) view.findViewById(2131363046);
		this.divider = view.findViewById(2131363045);
		this.extra = view.findViewById(2131363047);
	}
}
