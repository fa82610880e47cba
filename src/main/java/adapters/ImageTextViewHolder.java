/*
 * Holder with icon, title and subtitle slots, which stay null until the creating code assigns
 * them.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
	public ImageView icon;
	public TextView title;
	public TextView subtitle;
	public ImageTextViewHolder(View view) {
		super(view);
	}
}
