/*
 * Lists voice presets by id and highlights the row at selectedPosition through the text view's
 * selected state. Each bind attaches a SpeakerClickListener that holds this adapter and the row's
 * holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import androidx.recyclerview.widget.DiffUtil;

import voice.VoicePreset;

public final class SelectionAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
	public VoiceFeatureHost listener;
	/**
	 * Compared with each bound position. Rows are redrawn only after notifyItemChanged, so moving
	 * the highlight needs a notify on both the old and the new row.
	 */
	public int selectedPosition;
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		TextViewHolder title = (TextViewHolder) viewHolder;
		VoicePreset item = (VoicePreset) getItem(position);
		boolean isSelected = position == selectedPosition;
		String name = item.id;
		TextView tv = title.title;
		tv.setText(name);
		tv.setSelected(isSelected);
		tv.setOnClickListener(new SpeakerClickListener(this, title));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		return new TextViewHolder(inflater.inflate(2131558642, viewGroup, false));
	}

	public SelectionAdapter(DiffUtil.ItemCallback diffCallback) {
		super(diffCallback);
	}

}
