/*
 * Common base type for feed rows, so FeedAdapter can cast any holder it binds.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FeedViewHolder extends RecyclerView.ViewHolder {
	public FeedViewHolder(View view) {
		super(view);
	}
}
