/*
 * Caches a settings row's views: root, which is the row view itself, plus a toggle, a divider and
 * six text views, each looked up once at construction.
 */
package adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingViewHolder extends RecyclerView.ViewHolder {
	public final View root;
	public final CompoundButton toggle;
	public final TextView badge;
	public final TextView hint;
	public final TextView label;
	public final TextView caption;
	public final TextView value;
	public final TextView subtitle;
	public final View divider;
	/**
	 * An id missing from the given layout leaves its field null, so code binding rows from layouts
	 * that lack some views must check for null first.
	 */
	public SettingViewHolder(View view) {
		super(view);
		this.root = view;
		this.toggle = (CompoundButton) view.findViewById(2131361843);
		this.subtitle = (TextView) view.findViewById(2131361857);
		this.divider = view.findViewById(2131361846);
		this.label = (TextView) view.findViewById(2131361856);
		this.value = (TextView) view.findViewById(2131361844);
		this.hint = (TextView) view.findViewById(2131361845);
		this.badge = (TextView) view.findViewById(2131361842);
		this.caption = (TextView) view.findViewById(2131361855);
	}
}
