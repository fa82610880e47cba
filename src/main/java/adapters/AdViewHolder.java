/*
 * Holder for the ad row that FeedAdapter2 creates for view type 1.
 */
package adapters;

import android.view.View;

public final class AdViewHolder extends RecordViewHolder2 {

    public AdViewHolder(View itemView) {
        super(itemView);
    }

}
