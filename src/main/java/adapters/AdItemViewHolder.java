/*
 * Holder for the feed's reserved first row, into whose view FeedAdapter shows the placement.
 */
package adapters;

import android.view.View;

public final class AdItemViewHolder extends FeedViewHolder {
	public AdItemViewHolder(View view) {
		super(view);
	}
}
