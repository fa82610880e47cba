/*
 * Shows a TagStore's tags as rows of titles, one row per ParsedTag. Each bind attaches an
 * ItemMenuClickListener carrying the adapter, holder, tag and position. items must be set before
 * the list is laid out, because getItemCount reads it directly.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.audio4.ParsedTag;
import app.audio4.TagStore;

public final class SelectableListAdapter extends BaseItemAdapter {
	public TagStore items;
	public Activity activity;
	@Override
	public final int getItemCount() {
		return items.tagList.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SimpleViewHolder h = (SimpleViewHolder) holder;
		ParsedTag item = items.tagList.get(position);
		h.title.setText(item.value);
		h.itemView.setOnClickListener(new ItemMenuClickListener(this, h, item, position));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = com.google.android.gms.internal.measurement.a_2.d(parent, 2131558597, parent, false);
		SimpleViewHolder h = new SimpleViewHolder(itemView);
		// The holder's fields are filled once here, when the view is created, and reused on every
		// bind.
		h.title = (TextView) itemView.findViewById(2131363200);
		h.icon = (ImageView) itemView.findViewById(2131362333);
		return h;
	}

}
