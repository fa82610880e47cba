/*
 * Caches a record row's container, icon, title, subtitle and divider, each looked up once when the
 * holder is created.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
	public final ImageView icon;
	public final TextView subtitle;
	public final TextView title;
	public final View container;
	public final View divider;
	/**
	 * Any id absent from the layout leaves its field null.
	 */
	public RecordViewHolder(View view) {
		super(view);
		this.container = view.findViewById(2131362970);
		this.icon = (ImageView) view.findViewById(2131362967);
		this.title = (TextView) view.findViewById(2131362969);
		this.divider = view.findViewById(2131362971);
		this.subtitle = (TextView) view.findViewById(2131362968);
	}
}
