/*
 * Holds a single title text view, found once when SelectionAdapter creates the row.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
	public final TextView title;
	public TextViewHolder (View view) {
		super(view);
		this.title = (TextView)view.findViewById(2131362957);
	}
}
